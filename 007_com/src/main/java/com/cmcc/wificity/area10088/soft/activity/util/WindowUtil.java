package com.cmcc.wificity.area10088.soft.activity.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen size of the zone's window, read when the main screen opens. */
public final class WindowUtil {
	public static int screenWidth;
	public static int screenHeight;

	private WindowUtil() {
	}

	public static void init(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
}
