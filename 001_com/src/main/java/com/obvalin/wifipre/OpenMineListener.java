/*
 * Opens MineActivity from the claim dialog, then dismisses the dialog and finishes the detail
 * activity so it is not left in the back stack.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenMineListener implements DialogInterface.OnClickListener {

	OpenMineListener(CouponDetailHandler couponDetailHandler) {
		this.handler = couponDetailHandler;
	}

	final CouponDetailHandler handler;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(handler.activity,
				MineActivity.class);
		handler.activity.startActivity(intent);
		dialog.dismiss();
		handler.activity.finish();
	}
}
