/*
 * Keeps BannerFragment's carousel on real pages and restarts its auto-scroll after every
 * selection. Selecting position 0 jumps without animation to bannerItems.size(), and a position
 * past that jumps to 1; other positions light dot position - 1.
 */
package com.cmcc.wificity.sjgo.home;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerFragment banner;

    BannerPageListener(BannerFragment banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        if (banner.loopBannerItems.size() > 2) {
            if (position <= 0) {
                int end = banner.bannerItems.size();
                banner.advertView.setCurrentItem(end, false);
                banner.updateIndicator(end - 1);
            } else if (position > banner.bannerItems.size()) {
                banner.advertView.setCurrentItem(1, false);
                banner.updateIndicator(0);
            } else {
                banner.updateIndicator(position - 1);
            }
        } else {
            banner.updateIndicator(position);
        }

        if (banner.timer != null) {
            banner.timer.cancel();
        }
        banner.timer = new Timer();
        // Each selection replaces the Timer. Building BannerTimerTask2 bumps its shared
        // generation, which ends the previous task's loop. The next step comes 5 seconds later.
        banner.timer.schedule(new BannerTimerTask2(banner), 5 * 1000, 5 * 1000);
    }
}
