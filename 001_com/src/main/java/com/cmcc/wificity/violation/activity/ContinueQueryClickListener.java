/*
 * Positive button of the possible-input-error dialog raised by LicenseEasyQueryListener. It
 * dismisses the dialog, then opens the license details through the listener's activity with true
 * as the flag; the successful query path passes false.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class ContinueQueryClickListener implements DialogInterface.OnClickListener {
    final LicenseEasyQueryListener listener;

    ContinueQueryClickListener(LicenseEasyQueryListener licenseEasyQueryListener) {
        this.listener = licenseEasyQueryListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        listener.activity.openLicenseDetails(true);
    }
}
