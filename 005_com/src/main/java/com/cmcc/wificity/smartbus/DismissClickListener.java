/*
 * Negative-button handler for the history fragment's delete dialog; it only closes the dialog and
 * leaves the stored records unchanged.
 */
package com.cmcc.wificity.smartbus;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final SmartBusHistoryFragment activity;

    DismissClickListener(SmartBusHistoryFragment activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
