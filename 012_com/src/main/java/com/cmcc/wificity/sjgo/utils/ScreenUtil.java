package com.cmcc.wificity.sjgo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtil {

	private ScreenUtil() {
	}

	/** {width, height} in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static int dipToPx(Context context, float dp) {
		return ScreenUtils.dpToPx(context, dp);
	}
}
