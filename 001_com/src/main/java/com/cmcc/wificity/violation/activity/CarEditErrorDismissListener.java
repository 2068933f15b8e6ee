/*
 * Closes the invalid-vehicle-details dialog shown after an edit attempt when its only button is
 * pressed, and does nothing else.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 取消信息
 *
 */
final class CarEditErrorDismissListener implements DialogInterface.OnClickListener {
    final CarEditResultListener owner;

    CarEditErrorDismissListener(CarEditResultListener resultListener) {
        this.owner = resultListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
