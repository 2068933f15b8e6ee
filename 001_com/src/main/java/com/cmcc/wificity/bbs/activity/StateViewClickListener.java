package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** Tapping the state view loads the current page again. */
final class StateViewClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    StateViewClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadPage(activity.topicId, null, activity.page);
    }
}
