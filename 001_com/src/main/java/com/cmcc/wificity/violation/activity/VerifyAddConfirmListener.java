/*
 * Confirm button of the dialog shown when the check request fails: dismisses it, then saves
 * through keepCar when type is 1 and through keepLicense otherwise.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 验证添加确认监听
 */
final class VerifyAddConfirmListener implements DialogInterface.OnClickListener {
    final CarAddVerifyListener owner;
    private final int type;

    VerifyAddConfirmListener(CarAddVerifyListener verifyListener, int type) {
        this.owner = verifyListener;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (type == 1) {
            owner.activity.keepCar();
        } else {
            owner.activity.keepLicense();
        }
    }

}
