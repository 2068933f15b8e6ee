/*
 * Keeps the banner header of NewStuNearbyCateFragment in step with its ViewPager: when a page is
 * selected, it records the position, checks the matching indicator dot and shows that category's
 * name as the title.
 */
package com.obvalin.universitycommunity;

import android.support.v4.view.ViewPager;

import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewStuNearbyCateFragment fragment;

    BannerPageChangeListener(NewStuNearbyCateFragment newstunearbycatefragment) {
        this.fragment = newstunearbycatefragment;
    }

    public final void onPageScrollStateChanged(int i) {
    }

    public final void onPageScrolled(int i, float f, int j) {
    }

    public final void onPageSelected(int index) {
        fragment.currentPosition = index;
        // Indicator dots get IDs starting at 1 in refreshIndicators, so page 0 checks the dot with
        // ID 1.
        fragment.pageIndicator.check(index + 1);
        fragment.titleView.setText(fragment.categories.get(index).name);
    }
}
