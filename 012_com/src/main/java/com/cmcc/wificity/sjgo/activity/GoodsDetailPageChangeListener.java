/*
 * Keeps the ad pager's position and the ad index in step whenever a page is selected. With more
 * than two pages, the two end pages act as padding. Positions 1 through adList.size() are real
 * ads. Position 0 jumps to the last real page, and a position past it jumps to page 1, both
 * without animation. Every selection restarts the five-second auto-scroll timer.
 */
package com.cmcc.wificity.sjgo.activity;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class GoodsDetailPageChangeListener implements
        ViewPager.OnPageChangeListener {
    final GoodsDetailActivity activity;

    GoodsDetailPageChangeListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (activity.pagerViews.size() > 2) {
            // For example, with 3 ads and 5 pages: selecting 0 jumps to page 3 with ad index 2,
            // selecting 4 jumps to page 1 with index 0, and selecting 2 gives index 1.
            if (position <= 0) {
                int index = activity.adList.size(); // 得到最后一项的位置
                activity.adViewPager.setCurrentItem(index, false);
                activity.setAdIndex(index - 1); // 得到广告词列表的位置并设置
            } else if (position > activity.adList.size()) { // 将position转换成广告词位置范围为 0至pagerViews.size()-3
                activity.adViewPager.setCurrentItem(1, false);
                activity.setAdIndex(0);
            } else {
                activity.setAdIndex(position - 1);
            }
        } else
            activity.setAdIndex(position);
        // The old timer is cancelled before a new one is made, so only one AutoScrollTask keeps
        // running. The five-second delay then counts again from this selection.
        if ( activity.autoScrollTimer != null)
            activity.autoScrollTimer.cancel();
         activity.autoScrollTimer = new Timer();
         activity.autoScrollTimer.schedule(new AutoScrollTask(activity), 5000, 5000);
    }

}
