/*
 * Dialog button handler whose only effect is closing the dialog; the ViolationOrderFragment it
 * receives is stored in owner but never read in onClick.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

/**
 * 关闭点击监听器
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final ViolationOrderFragment owner;

    DismissClickListener(ViolationOrderFragment paramViolationOrderFragment) {
        this.owner = paramViolationOrderFragment;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
