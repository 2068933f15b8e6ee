/*
 * Dialog button handler that closes the dialog and starts WicityValidationLoginActivity from the
 * stored activity for a result.
 */
package com.cmcc.wificity.activity.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    LoginDialogClickListener(Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        Intent intent = new Intent(this.activity, WicityValidationLoginActivity.class);
        // The stored activity's onActivityResult receives this login's result with request code 5.
        this.activity.startActivityForResult(intent, 5);
    }
}
