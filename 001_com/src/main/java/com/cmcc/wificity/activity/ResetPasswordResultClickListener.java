/*
 * Dialog button handler shown after a password reset. For login type "0" it opens LoginGetPwdInput
 * with the entered username and the type. In every case it then finishes the reset activity.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.login.LoginGetPwdInput;

final class ResetPasswordResultClickListener implements DialogInterface.OnClickListener {
    final WicityResetPasswordActivity activity;

    ResetPasswordResultClickListener(WicityResetPasswordActivity wicityResetPasswordActivity) {
        this.activity = wicityResetPasswordActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // equals is called on loginType, so the field must be non-null here. Type "1" or any other
        // value only closes the activity.
        if (this.activity.loginType.equals("0")) {
            Intent activityIntent = new Intent(this.activity, LoginGetPwdInput.class);
            activityIntent.putExtra("EnterName", this.activity.usernameEdit.getText().toString());
            activityIntent.putExtra("EnterType", this.activity.loginType);
            this.activity.startActivity(activityIntent);
        }
        this.activity.finish();
    }
}
