/*
 * Keeps HomeMainNewActivity1's banner index in step with the recommend pager. It also restarts the
 * banner auto-advance timer on every page change.
 */
package com.cmcc.wificity.activity;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeMainNewActivity1 activity;

    BannerPageChangeListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int arg0) {

        // Wrap around at the padding pages for endless scrolling
        if (activity.displayItems.size() > 2) {
            // With padding pages, pager position 0 mirrors the last real item and count+1 mirrors
            // the first. With 3 items, the pages are 0..4: selecting 0 jumps to page 3 (index 2),
            // and selecting 4 jumps to page 1 (index 0).
            if (arg0 <= 0) {
                int count = activity.recommendItems.size();
                activity.recommendPager.setCurrentItem(count, false);
                activity.currentPageIndex = count - 1;
            } else if (arg0 > activity.recommendItems.size()) {
                activity.recommendPager.setCurrentItem(1, false);
                activity.currentPageIndex = 0;
            } else {
                activity.currentPageIndex = arg0 - 1;
            }
        } else {
            // Without padding pages, the pager position is the index.
            activity.currentPageIndex = arg0;
        }

        // Cancelling and rescheduling means the next automatic advance comes a full 5 s after any
        // page change.
        if (activity.pollTimer != null) {
            activity.pollTimer.cancel();
        }

        activity.pollTimer = new Timer();
        activity.pollTimer.schedule(activity.new BannerPollTask(), 5000, 5000);
    }
}
