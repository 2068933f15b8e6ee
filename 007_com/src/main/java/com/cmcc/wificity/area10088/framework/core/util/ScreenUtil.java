package com.cmcc.wificity.area10088.framework.core.util;

import android.content.Context;

/** The screen's measures. */
public final class ScreenUtil {
	private ScreenUtil() {
	}

	/** Pixels per dip. */
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
