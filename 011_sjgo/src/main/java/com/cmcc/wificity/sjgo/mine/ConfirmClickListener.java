/*
 * Dialog button listener that passes the order id fixed at construction to
 * MineFragment.confirmOrder, regardless of which button index fired.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

     ConfirmClickListener(MineFragment f, String orderId) {
        this.f = f;
        this.orderId = orderId;
    }

    final MineFragment f;
    private final String orderId;

    @Override
	public void onClick(DialogInterface dialog, int which) {
        f.confirmOrder(orderId);
    }
}
