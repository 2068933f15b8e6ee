/*
 * Keeps one shared loading dialog reference in a static field, showing and dismissing it under the
 * class lock so calls from different places reuse or replace the same instance.
 */
package com.cmcc.wificity.bbs.util;

import android.app.Dialog;
import android.content.Context;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.views.LoadingDialog;

public final class LoadingDialogHelper {
	private static Dialog currentDialog=null;
	public static synchronized void dismissLoading() {
		// Only a showing dialog is dismissed and cleared; if dismiss throws, the reference stays
		// set.
		if(null!=currentDialog && currentDialog.isShowing()){
			try {
				currentDialog.dismiss();
				currentDialog = null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	public static synchronized void showLoading(Context context) {
		if (context == null) {
			return;
		}
		// A dialog made earlier is reused even if it was built for another context. When show
		// fails, a new dialog is built with this context and shown once more, and a second failure
		// propagates.
		if (currentDialog == null) {
			currentDialog = new LoadingDialog(context,R.style.bbs_loading_dialog);
			((LoadingDialog) currentDialog).setMessage("正在加载数据");
		}
		if (!currentDialog.isShowing()) {
			try {
				currentDialog.show();
			}catch (Exception e){
				currentDialog = new LoadingDialog(context,R.style.bbs_loading_dialog);
				((LoadingDialog) currentDialog).setMessage("正在加载数据");
				currentDialog.show();
			}
		}
	}

	public static synchronized void showLoading(Context context, String msg) {
		// Always replaces the shared dialog with a new one carrying msg, after dismissing any
		// dialog that is showing.
		dismissLoading();
		currentDialog = new LoadingDialog(context,R.style.bbs_loading_dialog);
		((LoadingDialog) currentDialog).setMessage(msg);

		if(currentDialog!=null){
			currentDialog.show();
		}
	}
}
