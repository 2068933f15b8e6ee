/*
 * Confirm button of the dialog shown on a "-2" check result: dismisses it, then saves through
 * keepCar when type is 1 and through keepLicense otherwise.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 添加确认保存监听
 */
final class VerifyRetryConfirmListener implements DialogInterface.OnClickListener {
    final CarAddVerifyListener owner;
    private final int type;

    VerifyRetryConfirmListener(CarAddVerifyListener owner, int type) {
        this.owner = owner;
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
