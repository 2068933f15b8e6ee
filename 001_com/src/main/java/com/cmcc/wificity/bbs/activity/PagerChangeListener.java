/*
 * Keeps the ad banner's currentIndex in step with the page the user lands on, so the timer
 * advances from that page. The dot indicator is updated only when the pager has an adapter.
 */
package com.cmcc.wificity.bbs.activity;

import android.support.v4.view.ViewPager;

final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final BBSCategoryListActivity owner;

    PagerChangeListener(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        owner.currentIndex = i;
        // 指示条显示当前页码
        if (owner.adPager.getAdapter() != null) {
            BBSCategoryListActivity.selectDot(owner, owner.currentIndex);
        }
    }
}
