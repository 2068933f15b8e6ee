/*
 * Confirms an order from a dialog and routes it by the stored mode string.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

/**
 * 订购确认监听器
 */
final class OrderConfirmListener implements DialogInterface.OnClickListener {
    final ViolationOrderFragment owner;
    private final String mode;

    OrderConfirmListener(ViolationOrderFragment paramViolationOrderFragment,
                         String paramString) {
        this.owner = paramViolationOrderFragment;
        this.mode = paramString;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        // orderConfirmed is set before branching, so it is true on both paths. Mode "3" goes to
        // confirmOrder; any other mode, including null, goes to sendOrder("5").
        this.owner.orderConfirmed = true;
        if ("3".equals(this.mode)) {
            this.owner.confirmOrder(this.mode);
            return;
        }
        this.owner.sendOrder("5");
    }
}
