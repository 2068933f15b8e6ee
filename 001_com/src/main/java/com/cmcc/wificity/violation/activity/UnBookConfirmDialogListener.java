/*
 * Confirm button of the unbook dialog: it dismisses the dialog, then cancels either through
 * UnBookActivity.cancelByMode or through a cancel request.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.violation.ViolationConfig;

final class UnBookConfirmDialogListener implements
        DialogInterface.OnClickListener {
    final UnBookActivity activity;

    UnBookConfirmDialogListener(UnBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only mode "5" takes the cancelByMode route; every other mode, null included, sends the
        // request.
        if ("5".equals(ViolationConfig.mode)) {
            UnBookActivity.cancelByMode(activity);
        } else {
            activity.sendCancelRequest();
        }
    }

}
