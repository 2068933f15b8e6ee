/*
 * Edit button of the dialog shown on a "-2" check result: dismisses it and leaves the form unsaved
 * for edits.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

/**
 * 验证返回修改
 *
 */
final class VerifyMismatchDismissListener implements DialogInterface.OnClickListener {
    final CarAddVerifyListener owner;

    VerifyMismatchDismissListener(CarAddVerifyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
