package com.cmcc.wificity.sjgo.utils;

import android.content.Context;

public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dip2px(Context context, float dp) {
		return ScreenUtils.dpToPx(context, dp);
	}
}
