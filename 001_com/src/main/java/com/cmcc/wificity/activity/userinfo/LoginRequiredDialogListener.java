package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

/**
 * Dialog button handler that opens WicityValidationLoginActivity. It does not finish the current
 * activity.
 */
final class LoginRequiredDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivityNew activity;

    LoginRequiredDialogListener(UserInfoActivityNew uiuan){
        activity = uiuan;
    }
    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
        Intent localIntent = new Intent(activity, WicityValidationLoginActivity.class);
        activity.startActivity(localIntent);
    }
}
