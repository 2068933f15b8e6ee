/*
 * Asks for confirmation before a reserved coupon is deleted. Confirm goes to
 * ConfirmDeleteClickListener, which deletes it and hides the clicked view. Cancel goes to
 * CancelDeleteClickListener, which only hides the view. The adapter's activity is the dialog's
 * context, and both buttons receive the same clicked view.
 */
package com.obvalin.wifipre;

import android.app.AlertDialog;
import android.view.View;

/**
 * 
 * 优惠券删除事件监听器
 * 
 * @see CancelDeleteClickListener
 * @see ConfirmDeleteClickListener
 * 
 */
final class DeleteCouponClickListener implements View.OnClickListener {

	final MineActivity.ReservedCouponAdapter adapter;
	
	private final int position;

	DeleteCouponClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setMessage("确认删除该优惠劵吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new ConfirmDeleteClickListener(this, position, v));
		builder.setNegativeButton("取消",
				new CancelDeleteClickListener(this, v));
		builder.create().show();
	}

}
