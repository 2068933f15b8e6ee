package com.cmcc.wificity.sjgo.utils;

import android.content.Context;

public final class ScreenUtils {

	private ScreenUtils() {
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
