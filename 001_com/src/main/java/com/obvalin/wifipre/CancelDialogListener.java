/*
 * Dismisses the dialog whose button was clicked and does nothing else; the coupon-claimed prompt
 * uses it as its negative button.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final CouponDetailHandler handler;

	CancelDialogListener(CouponDetailHandler couponDetailHandler) {
		this.handler = couponDetailHandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
