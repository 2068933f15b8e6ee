package com.cmcc.wificity.lotteryticket.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time, shown while a plug-in loads and hidden when it is ready.
 */
public final class LoadingDialog {

	private static ProgressDialog dialog;

	private LoadingDialog() {
	}

	public static void showLoading(Context context, String message) {
		hideLoading();
		dialog = ProgressDialog.show(context, null, message);
		dialog.setCancelable(true);
	}

	public static void hideLoading() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}
}
