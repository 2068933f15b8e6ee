/*
 * Dialog button listener for the unbook screen that only dismisses the dialog, leaving the
 * activity open and sending no request.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class UnBookCancelDialogListener implements
        DialogInterface.OnClickListener {
    final UnBookActivity activity;

    UnBookCancelDialogListener(UnBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
