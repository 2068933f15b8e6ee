/*
 * Steps back one page of floors and reloads it in previous-page mode, keeping the only-poster
 * filter that the label shows.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 上一页
 */
final class PrevPageClickListener implements View.OnClickListener {

    final BBSActionDetailActivity activity;

    PrevPageClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The decrement happens before the check, so from 1 the index becomes 0 and no page loads.
        // Later taps keep lowering it.
        activity.selectedIndex--;
        if (activity.selectedIndex > 0) {
            // Mode 1 marks a previous-page load; LandlordFilterClickListener and LoadMoreListener
            // reset it to 0.
            activity.pageMode = 1;
            if (!"只看楼主".equals(activity.rightText.getText()
                    .toString())) {
                activity.loadPage(activity.topicId, activity.pendingText,
                        activity.selectedIndex);
            } else {
                activity.loadPage(activity.topicId, null,
                        activity.selectedIndex);
            }
        }
    }
}
