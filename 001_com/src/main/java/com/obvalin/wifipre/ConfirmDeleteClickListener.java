/*
 * Positive-button handler of the delete-coupon dialog: it asks MineActivity to delete the reserved
 * coupon at the stored position, then hides the clicked view and closes the dialog.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.view.View;

/**
 * 
 * 确认删除事件监听器
 * 
 * @see DeleteCouponClickListener#onClick(View)
 * 
 */
final class ConfirmDeleteClickListener implements
		android.content.DialogInterface.OnClickListener {

	final DeleteCouponClickListener deleteListener;
	
	private final int position;
	
	private final View v;

	ConfirmDeleteClickListener(DeleteCouponClickListener deleteListener, int position, View v) {
		this.deleteListener = deleteListener;
		this.position = position;
		this.v = v;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The activity is reached through deleteListener's adapter, and the coupon id is read
		// before delete runs.
		deleteListener.adapter.activity.delete(deleteListener.adapter.activity.reservedCoupons
				.get(position).getId(), position);
		v.setVisibility(View.GONE);
		dialog.dismiss();
	}

}
