package com.cmcc.wificity.zhifu.kuaijie;

import android.content.DialogInterface;

/**
 * Confirm button of the re-apply dialog: sends the application again.
 */
final class RebindConfirmListener implements DialogInterface.OnClickListener {
    final BindKuaiJieActivity activity;

    RebindConfirmListener(BindKuaiJieActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.submitBind();
    }
}
