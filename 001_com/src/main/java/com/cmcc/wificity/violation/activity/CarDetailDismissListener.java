/*
 * Closes the dialog this listener is attached to when the button is pressed, and does nothing else
 * on click.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 点击关闭对话框
 */
final class CarDetailDismissListener implements DialogInterface.OnClickListener {
    final CarDetailActivity activity;

    CarDetailDismissListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
