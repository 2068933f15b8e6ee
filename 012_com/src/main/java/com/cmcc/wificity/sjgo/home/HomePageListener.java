/*
 * Keeps HomeFragment2's carousel on real pages and restarts its auto-scroll after every selection.
 * When wrap copies exist, position 0 jumps without animation to the last real page, and a position
 * past bannerList.size() jumps to 1. Example with 3 banners: 0 → 3 (dot 2), 4 → 1 (dot 0), 2 → dot
 * 1.
 */
package com.cmcc.wificity.sjgo.home;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class HomePageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment2 home;

    HomePageListener (HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        if (home.pageList.size() > 2) {
            if (position <= 0) {
                int end = home.bannerList.size();
                home.advertPager.setCurrentItem(end, false);
                home.updateIndicator(end - 1);
            } else if (position > home.bannerList.size()) {
                home.advertPager.setCurrentItem(1, false);
                home.updateIndicator(0);
            } else {
                home.updateIndicator(position - 1);
            }
        } else {
            home.updateIndicator(position);
        }

        if (home.timer != null) {
            home.timer.cancel();
        }
        home.timer = new Timer();
        // The new HomeTimerTask bumps the shared generation, which ends the previous task's loop.
        // Cancelling the old Timer alone does not stop a task already inside run.
        home.timer.schedule(new HomeTimerTask(home), 5 * 1000, 5 * 1000);
    }
}
