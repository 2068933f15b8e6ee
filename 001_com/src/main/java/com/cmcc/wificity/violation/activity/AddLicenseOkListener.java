/*
 * Positive-button handler for the add-license error dialog. It only dismisses the dialog, so the
 * user stays on the page; it holds the load listener that created it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AddLicenseOkListener implements DialogInterface.OnClickListener {
    final AddLicenseLoadListener listener;

    AddLicenseOkListener(AddLicenseLoadListener addLicenseLoadListener) {
        this.listener = addLicenseLoadListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
