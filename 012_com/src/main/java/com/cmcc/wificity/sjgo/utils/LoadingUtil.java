package com.cmcc.wificity.sjgo.utils;

import android.content.Context;

/** The plug-in's one loading dialog under the names callers use: see {@link DialogUtils2}. */
public final class LoadingUtil {

	private LoadingUtil() {
	}

	public static void show(Context context) {
		DialogUtils2.showLoading(context);
	}

	public static void showLoading(Context context) {
		DialogUtils2.showLoading(context);
	}

	public static void hide() {
		DialogUtils2.dismissLoading();
	}

	public static void dismiss() {
		DialogUtils2.dismissLoading();
	}

	public static void dismissLoading() {
		DialogUtils2.dismissLoading();
	}

	public static String highlight(String str) {
		return DialogUtils2.wrapOrangeHtml(str);
	}
}
