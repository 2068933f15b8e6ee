/*
 * Keeps HomeFragment's top ad carousel on real pages and restarts its auto-scroll after every
 * selection. When loopAdList has more than two entries, position 0 jumps without animation to
 * adCount, and a position past adCount jumps to 1. Other positions light dot position - 1; for
 * example, with adCount 3: 0 → 3 (dot 2), 4 → 1 (dot 0).
 */
package com.cmcc.wificity.sjgo.home;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class TopPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    TopPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.loopAdList.size() > 2) {
            if (position <= 0) {
                int end = fragment.adCount;
                fragment.adPager.setCurrentItem(end, false);
                fragment.updateDots(end - 1);
            } else if (position > fragment.adCount) {
                fragment.adPager.setCurrentItem(1, false);
                fragment.updateDots(0);
            } else {
                fragment.updateDots(position - 1);
            }
        } else {
            fragment.updateDots(position);
        }

        if (fragment.refreshTimer != null) {
            fragment.refreshTimer.cancel();
        }
        fragment.refreshTimer = new Timer();
        // refreshTimer is replaced rather than reused, since a cancelled Timer cannot schedule
        // again.
        fragment.refreshTimer.schedule(new BannerTimerTask(fragment), 5 * 1000, 5 * 1000);
    }
}
