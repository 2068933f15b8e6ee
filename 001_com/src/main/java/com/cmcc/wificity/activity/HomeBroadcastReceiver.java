/*
 * Receiver for HomeMainNewActivity1. Unread-message broadcasts refresh the badge. The back action
 * either offers to exit or returns to the first tab.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.utils.AppUtils;

final class HomeBroadcastReceiver extends BroadcastReceiver {
    final HomeMainNewActivity1 activity;

    HomeBroadcastReceiver(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Both notification actions carry UnReadCount, which defaults to 0 when absent.
        if (action.equals("org.elderen.client.obvalin.SHOW_NOTIFICATION")||action.equals("org.elderen.client.obvalin.READ_MESSAGE")) {
            int counts = intent.getIntExtra("UnReadCount", 0);
            activity.updateBadge(context, counts);
        } else if (action.equals("com.back.action")) {

            // Back on the first tab shows the exit dialog. On any other tab, it returns to tab 0.
            if (activity.currentTab == 0) {

                AppUtils.showExitDialog(activity);
            } else {
                // The pager, tab check states and currentTab are all reset together, so they stay
                // in agreement.
                activity.whichTab = "life";
                activity.viewPager.setCurrentItem(0);
                activity.moreTab.setChecked(false);
                activity.collectTab.setChecked(false);
                activity.categoryTab.setChecked(false);
                activity.indexTab.setChecked(true);
                activity.currentTab = 0;
            }
        }
    }
}
