/*
 * Dialog button handler for the license list details screen that only closes the dialog it is
 * attached to.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseListDismissClickListener implements DialogInterface.OnClickListener {
    final LicenseListDetailsActivity activity;

    LicenseListDismissClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses whichever button was pressed, since `which` is never checked.
        dialog.dismiss();
    }
}
