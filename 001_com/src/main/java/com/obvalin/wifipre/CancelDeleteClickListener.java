/*
 * Negative-button handler of the delete-coupon dialog built by DeleteCouponClickListener: it
 * closes the dialog without deleting anything.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.view.View;

/**
 * 
 * 取消删除事件监听器
 * 
 * @see DeleteCouponClickListener#onClick(View)
 * 
 */
final class CancelDeleteClickListener implements
		android.content.DialogInterface.OnClickListener {

	final DeleteCouponClickListener deleteListener;
	
	/**
	 * The view that was clicked to open the dialog; cancelling sets it to GONE.
	 */
	private final View v;

	CancelDeleteClickListener(DeleteCouponClickListener deleteListener, View v) {
		this.deleteListener = deleteListener;
		this.v = v;
	} 

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		v.setVisibility(View.GONE);
		dialog.dismiss();
	}

}
