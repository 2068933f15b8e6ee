/*
 * Dialog button handler that only dismisses its dialog. It keeps the add-license click listener
 * that built it, or null when it is built from the add-license activity; onClick never reads that
 * reference.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AcknowledgeClickListener implements
        DialogInterface.OnClickListener {
    final AddLicenseClickListener listener;

    AcknowledgeClickListener(AddLicenseClickListener addLicenseClickListener) {
        this.listener = addLicenseClickListener;
    }

    AcknowledgeClickListener(LicenseAddActivity activity) {
        this.listener = null;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
