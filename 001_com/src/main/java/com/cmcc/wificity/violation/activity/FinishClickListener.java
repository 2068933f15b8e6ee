/*
 * Dialog button handler that dismisses the dialog and then finishes LicenseListDetailsActivity,
 * closing that screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final LicenseListDetailsActivity activity;

    FinishClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
