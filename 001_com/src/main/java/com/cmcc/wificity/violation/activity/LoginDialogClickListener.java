/*
 * Positive button of a login prompt on LicenseListDetailsActivity. It dismisses the dialog and
 * opens the login activity for a result with request code 415, so the outcome comes back to the
 * activity's onActivityResult under that code.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final LicenseListDetailsActivity activity;

    LoginDialogClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, WicityValidationLoginActivity.class);
        activity.startActivityForResult(intent, 415);
    }
}
