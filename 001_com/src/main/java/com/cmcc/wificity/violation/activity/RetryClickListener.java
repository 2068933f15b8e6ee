/*
 * Retry button of a dialog on LicenseListDetailsActivity. A click dismisses the dialog first, then
 * calls the activity's startLogin.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final LicenseListDetailsActivity activity;

    RetryClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startLogin();
    }
}
