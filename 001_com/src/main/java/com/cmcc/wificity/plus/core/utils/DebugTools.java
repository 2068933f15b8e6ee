package com.cmcc.wificity.plus.core.utils;

import android.util.Log;

/**
 * Debug logging of the shared runtime.
 */
public class DebugTools {

	public static void showLogD(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void showLogE(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
