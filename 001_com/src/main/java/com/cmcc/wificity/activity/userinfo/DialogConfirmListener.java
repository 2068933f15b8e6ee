/*
 * Closes the dialog it is attached to. It then reloads the order detail through the activity held
 * by RefundResultHandler, so the screen is fetched again after the refund step.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MyBookDetailActivity.RefundResultHandler handler;

    DialogConfirmListener(MyBookDetailActivity.RefundResultHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.loadOrderDetail();
    }
}
