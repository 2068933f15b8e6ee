package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;

/**
 * Retry button of the load-error dialog: code 1 reloads the order, 2 the pay types; any other code
 * (the order id is missing) closes the screen.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
	final ZhiFuXuanZeActivity activity;
	private final int code;

	RetryClickListener(ZhiFuXuanZeActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (code == 1) {
			activity.loadOrder();
		} else if (code == 2) {
			activity.loadPayTypes();
		} else {
			activity.finish();
		}
	}
}
