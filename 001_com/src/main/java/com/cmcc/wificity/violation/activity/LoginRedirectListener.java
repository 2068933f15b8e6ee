/*
 * When the dialog's button is pressed, closes the dialog and opens the login screen from
 * CarDetailActivity, expecting a result back.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

/**
 * 登录请求
 */
final class LoginRedirectListener implements DialogInterface.OnClickListener {
    final CarDetailActivity activity;

    LoginRedirectListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
        // CarDetailActivity must check for request code 415 in its result handling to react when
        // login finishes.
        activity.startActivityForResult(intent, 415);
    }
}
