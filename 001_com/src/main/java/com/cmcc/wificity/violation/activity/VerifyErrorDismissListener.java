/*
 * Edit button of the dialog shown when the check request fails: dismisses it so the form stays
 * open and unsaved.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 验证返回修改监听
 */
final class VerifyErrorDismissListener implements DialogInterface.OnClickListener {
    final CarAddVerifyListener owner;

    VerifyErrorDismissListener(CarAddVerifyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
