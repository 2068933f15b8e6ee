/*
 * Reacts to HomeMainNewActivity1's main pager moving between its four tabs. On every change, it
 * first resumes the tab activity manager. Then, only when the tab actually changes, it updates the
 * tab check states, the arrow visibility and the gift view. Finally it records the new currentTab
 * and calls onTabSelected.
 */
package com.cmcc.wificity.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeMainNewActivity1 activity;

    HomePageChangeListener(HomeMainNewActivity1 owner) {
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

        // dispatchResume runs on every selection, before any tab logic.
        if (activity.tabActivityManager != null) {
            activity.tabActivityManager.dispatchResume();
        }

        switch (arg0) {
            case 0:
                // currentTab still holds the previous tab until the end of the method, so these
                // blocks run only on a real change.
                if (activity.currentTab != arg0) {
                    // The gift list is not reloaded on the first arrival at tab 0 while
                    // needGiftRefresh is false. After that, every return to tab 0 reloads it.
                    if(activity.needGiftRefresh){
                        activity.loadGiftList();
                    }
                    activity.needGiftRefresh = true;
                    // giftReady lets GiftAnimationHandler ticks act again.
                    activity.giftReady = true;
                    activity.indexTab.setChecked(true);
                    activity.collectTab.setChecked(false);
                    activity.categoryTab.setChecked(false);
                    activity.moreTab.setChecked(false);
                    // The left arrow is hidden only on tab 0 and the right arrow only on tab 3.
                    activity.leftArrow.setVisibility(View.GONE);
                    activity.rightArrow.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                if (activity.currentTab != arg0) {
                    // Leaving tab 0 for another tab releases the floating gift view.
                    activity.releaseGiftView();
                    activity.indexTab.setChecked(false);
                    activity.collectTab.setChecked(false);
                    activity.categoryTab.setChecked(true);
                    activity.moreTab.setChecked(false);
                    activity.leftArrow.setVisibility(View.VISIBLE);
                    activity.rightArrow.setVisibility(View.VISIBLE);
                }

                break;

            case 2:
                if (activity.currentTab != arg0) {
                    activity.releaseGiftView();
                    activity.indexTab.setChecked(false);
                    activity.categoryTab.setChecked(false);
                    activity.collectTab.setChecked(true);
                    activity.moreTab.setChecked(false);
                    activity.leftArrow.setVisibility(View.VISIBLE);
                    activity.rightArrow.setVisibility(View.VISIBLE);
                }

                break;

            case 3:
                if (activity.currentTab != arg0) {
                    activity.releaseGiftView();
                    activity.indexTab.setChecked(false);
                    activity.categoryTab.setChecked(false);
                    activity.collectTab.setChecked(false);
                    activity.moreTab.setChecked(true);
                    activity.leftArrow.setVisibility(View.VISIBLE);
                    activity.rightArrow.setVisibility(View.GONE);
                }
                break;
        }
        // Updated after the switch, so the checks above compared against the old tab.
        activity.currentTab = arg0;
        // Tab 2's container is emptied on every selection of tab 2, even when it was already the
        // current tab.
        if (arg0 == 2) {
            if (activity.tabContainers[arg0].getChildCount() != 0) {
                activity.tabContainers[arg0].removeAllViews();
            }
        }
        // Runs with currentTab already set to the new tab.
        HomeMainNewActivity1.onTabSelected(activity, arg0);
    }
}
