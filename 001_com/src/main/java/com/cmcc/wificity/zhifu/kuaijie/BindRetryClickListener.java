package com.cmcc.wificity.zhifu.kuaijie;

import android.content.DialogInterface;

final class BindRetryClickListener implements DialogInterface.OnClickListener {

    BindRetryClickListener(BindResultListener listener) {
        this.listener = listener;
    }

    final BindResultListener listener;

    /**
     * Confirming the retry dialog closes it and sends the application SMS again.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.activity.resendBindSms();
    }
}
