/*
 * Refresh listener for the user tab. It jumps the pager back to the first page, but only while
 * viewPagerEnabled allows page switching.
 */
package com.obvalin.wificommunity;

import com.cmcc.wificity.bbs.home.BbsBaseFragment;

final class ForumTabCallback implements BbsBaseFragment.OnRefreshListener {

    final MainActivity activity;
    ForumTabCallback(MainActivity a) {
        activity = a;
    }
    @Override
    public final void onRefresh() {
        if (activity.viewPagerEnabled) {
            activity.viewPager.setCurrentItem(0);
        }
    }
}
