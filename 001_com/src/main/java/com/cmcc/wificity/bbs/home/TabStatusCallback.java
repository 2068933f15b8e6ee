/*
 * Lets the status page clear a badge on the user page's tab bar: the reported index is switched
 * off, and visibility changes are ignored.
 */
package com.cmcc.wificity.bbs.home;

final class TabStatusCallback implements BbsBaseFragment.StateListener {
    final TabItemClickListener listener;
    TabStatusCallback(TabItemClickListener tabitemclicklistener) {
        listener = tabitemclicklistener;
    }

    public final void onPositionChanged(int t, boolean tag) {
        listener.fragment.tabBar.ChangeIndexTipsStatus(t, false);
    }

    public final void onVisibilityChanged(boolean flag) {
        
    }
}
