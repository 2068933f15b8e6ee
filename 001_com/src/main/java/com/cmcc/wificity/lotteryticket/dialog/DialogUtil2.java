package com.cmcc.wificity.lotteryticket.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 弹窗工具类
 * 
 */
public final class DialogUtil2 {

	/**
	 * progress bar
	 */
	public static ProgressDialog progressDialog;
	public static int requestCount = 0;
	public static int retryCount = 0;
	public static float progressRatio = 0.0f;


	/**
	 * 取消弹窗
	 */
	public static void dismissDialog() {

		// Dismisses only a dialog that is showing; the reference is cleared either way.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}


	/**
	 * 显示加载弹窗，message 为 null 时使用默认提示
	 */
	public static void showDialog(Context context, String message) {
		// A finishing Activity cannot host a new window, so the dialog is skipped.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.isFinishing()) {
				return;
			}
		}
		if (message == null) {
			message = "数据正在加载中，请稍候...";
		}
		// A dialog still showing on this screen is dismissed first, so the static reference holds
		// only the current dialog; one of another screen, whose window may be gone with it, is let go.
		if (progressDialog != null && ((ContextWrapper) progressDialog.getContext()).getBaseContext() == context) {
			dismissDialog();
		}
		progressDialog = ProgressDialog.show(context, null, message);
		// The back key can cancel it, but touches outside it do not.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public static void showToast(Context context, String message) {
		NewToast.makeToast(context, message, NewToast.SHOWTIME).show();
	}
}
