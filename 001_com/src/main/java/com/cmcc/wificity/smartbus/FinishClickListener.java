/*
 * Click handler that closes the SmartBusRemindActivity it was built with, whatever view was
 * clicked.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private final SmartBusRemindActivity activity;

    FinishClickListener(SmartBusRemindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
