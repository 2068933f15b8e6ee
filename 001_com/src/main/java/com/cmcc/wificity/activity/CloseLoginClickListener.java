/*
 * Closes the login flow by calling finish() on each activity in
 * WicityApplication.login_activityList, and also on the login activity inside the same loop. With
 * an empty list, nothing is finished.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.view.View;

import com.cmcc.wificity.WicityApplication;

final class CloseLoginClickListener implements View.OnClickListener {
    final WicityValidationLoginActivity activity;

    CloseLoginClickListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void onClick(View v) {
        for (Activity getList : WicityApplication.login_activityList) {
            getList.finish();
            this.activity.finish();
        }
    }
}
