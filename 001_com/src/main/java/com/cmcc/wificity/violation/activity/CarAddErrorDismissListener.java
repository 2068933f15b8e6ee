/*
 * Closes the invalid-vehicle-details dialog when its only button is pressed, and takes no further
 * action of any kind.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 取消操作
 *
 */
final class CarAddErrorDismissListener implements DialogInterface.OnClickListener {
    final CarAddResultListener owner;

    CarAddErrorDismissListener(CarAddResultListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
