/*
 * Click handler that lets the user leave the launch screen at once through skipWelcome.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

final class LauchClickListener implements View.OnClickListener {
    final LauchActivity activity;

    LauchClickListener(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.skipWelcome();
    }
}
