package com.cmcc.wificity.lotteryticket.dialog;

import android.content.Context;

import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * The loading dialog and short messages under the names the violation screens call.
 */
public final class LoadingDialog {

	private LoadingDialog() {
	}

	public static void show(Context context, String message) {
		com.cmcc.wificity.lotteryticket.widget.LoadingDialog.showLoading(context, message);
	}

	public static void dismiss() {
		com.cmcc.wificity.lotteryticket.widget.LoadingDialog.hideLoading();
	}

	public static void showMessage(Context context, String message) {
		NewToast.makeToast(context, message, NewToast.SHOWTIME).show();
	}
}
