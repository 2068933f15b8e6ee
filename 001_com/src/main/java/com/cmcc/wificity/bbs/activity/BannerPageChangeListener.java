/*
 * Keeps the activity's bannerIndex equal to the selected page, so the scroll tasks continue from
 * where the user swiped, and refreshes the indicators through startBannerHint.
 */
package com.cmcc.wificity.bbs.activity;

import android.support.v4.view.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final BBSCategoryListActivityForLottery activity;

    BannerPageChangeListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.bannerIndex = arg0;
        // The index is stored even when the indicators do not exist yet.
        if (activity.bannerIndicators != null) {
            activity.startBannerHint(activity.bannerIndex);
        }
    }
}
