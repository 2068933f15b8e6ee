/*
 * Dismisses the dialog and then runs the action chosen when the listener was built: 0 closes the
 * activity, 1 confirms the payment, 2 cancels it, and any other value only dismisses.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;

/**
 * 确认对话框按钮监听
 */
final class ZhiFuXuanZeDialogListener implements
		DialogInterface.OnClickListener {
    private final int action;
	final ZhiFuXuanZeActivity activity;

	ZhiFuXuanZeDialogListener(ZhiFuXuanZeActivity activity, int type) {
        this.activity = activity;
        this.action = type;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (action) {
		case 0:
			activity.finish();
			break;
		case 1:
			activity.confirmPayment();
			break;
		case 2:
			activity.cancelPayment();
			break;
		default:
			break;
		}
	}

}
