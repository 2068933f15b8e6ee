/*
 * Toggles the favorite state: it reads the activity's collected flag, which ActionMessageHandler
 * flips after a request succeeds, and calls cancel or collect accordingly.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 收藏
 */
final class CollectClickListener implements View.OnClickListener {

    final BBSActionDetailActivity activity;

    CollectClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collected) {
            BBSActionDetailActivity.cancelCollect(activity);
        } else {
            BBSActionDetailActivity.collect(activity);
        }
    }
}
