/*
 * Negative button of the query-check dialog from LicenseEasyQueryListener. It only dismisses the
 * dialog, leaving LicenseEasyQueryActivity on screen without opening the details.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class ReturnModifyClickListener implements DialogInterface.OnClickListener {
    final LicenseEasyQueryListener listener;

    ReturnModifyClickListener(LicenseEasyQueryListener licenseEasyQueryListener) {
        this.listener = licenseEasyQueryListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
