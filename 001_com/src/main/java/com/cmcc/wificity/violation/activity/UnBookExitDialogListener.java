/*
 * Dialog button listener that dismisses the dialog and then finishes the unbook activity, leaving
 * the screen.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class UnBookExitDialogListener implements DialogInterface.OnClickListener {
    final UnBookActivity activity;

    UnBookExitDialogListener(UnBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
