/*
 * Dialog button handler that sends the user from UserInfoActivityNew to the validation login
 * screen.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class LoginRequiredDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivityNew activity;

    LoginRequiredDialogListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this is attached to opens login.
        Intent localIntent = new Intent(activity, WicityValidationLoginActivity.class);
        activity.startActivity(localIntent);
    }
}
