package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** Collects the topic, or takes the collection back when it is already collected. */
final class CollectToggleClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    CollectToggleClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.post == null) {
            return;
        }
        if (activity.collectText.isSelected()) {
            BBSCommonDetailActivity.cancelCollect(activity);
        } else {
            BBSCommonDetailActivity.collect(activity);
        }
    }
}
