/*
 * Unlock button of the lock dialog built by UnlockResultListener. It dismisses the dialog, opens
 * ResetPayActivity with REGSTATUS 3, and finishes the unlock screen so that going back does not
 * return to it.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.DialogInterface;
import android.content.Intent;

final class UnlockDialogPositiveListener implements DialogInterface.OnClickListener {

    UnlockDialogPositiveListener(UnlockResultListener listener) {
        this.listener = listener;
    }

    final UnlockResultListener listener;

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(listener.activity, ResetPayActivity.class);
        intent.putExtra("REGSTATUS", 3);
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
