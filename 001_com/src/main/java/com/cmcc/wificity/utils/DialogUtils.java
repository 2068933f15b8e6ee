package com.cmcc.wificity.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** One shared progress dialog with a message, for the web pages of the host. */
public final class DialogUtils {

	public static ProgressDialog progressDialog;

	public static void showProgress(Context context, String message) {
		dismissProgress();
		progressDialog = ProgressDialog.show(context, null, message, true, true);
	}

	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
