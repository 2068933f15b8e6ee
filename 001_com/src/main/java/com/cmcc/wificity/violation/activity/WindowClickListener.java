/*
 * Click handler that asks ViolationWindowActivity to load its window data by calling doDataLoad.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class WindowClickListener implements View.OnClickListener {
    final ViolationWindowActivity activity;

    WindowClickListener(ViolationWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doDataLoad();
    }
}
