/*
 * Switches the thread between showing only the original poster's floors and showing all floors,
 * then reloads from page 1.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.Color;
import android.view.View;

/**
 * 筛选楼主
 */
final class LandlordFilterClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;

    LandlordFilterClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no stored user id the tap is ignored. pendingText is sent as the user filter.
        if (activity.pendingText != null) {
            // Leaves previous-page mode: pageMode goes back to 0 and the loading view is reset to
            // state 0.
            if (activity.pageMode == 1) {
                activity.pageMode = 0;
                activity.loadingView.setViewState(0);
            }
            // Resets paging and drops the adapter and list, so the reload builds a fresh list
            // rather than appending to the old one.
            activity.currentPage = 1;
             activity.commentAdapter = null;
             activity.commentList.clear();
            // The label names the next action: "只看楼主" means filtering is off, so it loads with the
            // user filter and relabels to "查看全部"; otherwise it loads unfiltered.
            if ("只看楼主".equals(activity.rightText.getText())) {
                activity.loadPage(activity.topicId,
                        activity.pendingText, activity.currentPage);
                activity.rightText.setText("查看全部");
                activity.rightText.setTextColor(Color.parseColor("#FF5055"));
            } else {
                activity.loadPage(activity.topicId, null,
                        activity.currentPage);
                activity.rightText.setText("只看楼主");
                activity.rightText.setTextColor(Color.parseColor("#FF5055"));
            }
        }
    }
}
