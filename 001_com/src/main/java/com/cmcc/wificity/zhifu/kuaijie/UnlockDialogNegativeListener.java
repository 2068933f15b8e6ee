/*
 * Cancel button of the lock dialog built by UnlockResultListener. It dismisses the dialog and
 * finishes UnlockGesturePasswordActivity.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.DialogInterface;

final class UnlockDialogNegativeListener implements DialogInterface.OnClickListener {

    UnlockDialogNegativeListener(UnlockResultListener listener) {
        this.listener = listener;
    }

    final UnlockResultListener listener;

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.activity.finish();
    }
}
