/*
 * Dialog button handler that closes the dialog first and then asks the order fragment to run its
 * load again.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final ViolationOrderFragment owner;

    RetryClickListener(ViolationOrderFragment paramViolationOrderFragment) {
        this.owner = paramViolationOrderFragment;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        this.owner.retryLoad();
    }
}
