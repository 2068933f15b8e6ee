/*
 * Keeps at most one loading dialog on screen through a static field shared by all callers. Each
 * show method dismisses the tracked dialog before building and showing a new LoadingDialog. All
 * three dialog methods synchronize on the class, so a show and a dismiss on different threads do
 * not interleave.
 */
package com.cmcc.wificity.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtil2 {
	/**
	 * Only the latest loading dialog is tracked. Showing a new one first dismisses the previous
	 * one, so dismissDialog closes the only one showing.
	 */
	private static Dialog currentDialog;
	/**
	 * Prefixes a space and wraps s in an orange font tag, so "5" becomes " <font
	 * color=\"#ff6700\">5</font>"; s is inserted as is.
	 */
	public static String highlightHtml(String s) {
		return " <font color=\"#ff6700\">" + s + "</font>";
	}
	public synchronized static void dismissDialog() {
		if (currentDialog != null && currentDialog.isShowing()) {
			try {
				// Dismissing after the dialog's window is gone can throw IllegalArgumentException;
				// it is logged and the caller carries on.
				currentDialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 显示正在加载 需要传入的Context
	 */
	public static synchronized void showLoading(Context context) {
		// A null context skips everything, leaving any current dialog on screen.
		if (context != null) {
			dismissDialog();
			currentDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
			((LoadingDialog) currentDialog).showLoading(R.string.com_loading);
			currentDialog.show();
		}
	}
	/**
	 * 显示正在加载 需要传入的Context
	 */
	public static synchronized void showLoadingMessage(Context context, String msg) {
		dismissDialog();
		currentDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
		((LoadingDialog) currentDialog).setMessage(msg);
		if (currentDialog != null) {
			currentDialog.show();
		}
	}
	 public static List<Activity> activityStack=new ArrayList<Activity>();
	
	
	
}
