/*
 * Click handler that asks ViolationWindowDetailActivity to load its data by calling doDataLoad.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    final ViolationWindowDetailActivity activity;

    DetailClickListener(ViolationWindowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doDataLoad();
    }
}
