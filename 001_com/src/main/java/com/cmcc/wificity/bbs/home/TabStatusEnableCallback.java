/*
 * Links the private-message page to the user page's tab bar. A reported index has its badge
 * cleared, and visibility changes enable or disable the bar, which locks the tabs during edit
 * mode.
 */
package com.cmcc.wificity.bbs.home;

final class TabStatusEnableCallback implements BbsBaseFragment.StateListener {
    final TabItemClickListener listener;
    TabStatusEnableCallback(TabItemClickListener tabitemclicklistener) {
        listener = tabitemclicklistener;
    }

    public final void onPositionChanged(int j, boolean tag) {
        listener.fragment.tabBar.ChangeIndexTipsStatus(j, false);
    }

    public final void onVisibilityChanged(boolean flag) {
        listener.fragment.tabBar.setEnabled(flag);
    }
}
