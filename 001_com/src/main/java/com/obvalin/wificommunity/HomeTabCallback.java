/*
 * Refresh listener for the category tab. It always jumps the pager to the first page, whatever
 * viewPagerEnabled says.
 */
package com.obvalin.wificommunity;

import com.cmcc.wificity.bbs.home.BbsBaseFragment;

final class HomeTabCallback implements BbsBaseFragment.OnRefreshListener {

    final MainActivity activity;
    HomeTabCallback(MainActivity a) {
        activity = a;
    }
    @Override
    public final void onRefresh() {
        activity.viewPager.setCurrentItem(0);
    }
}
