package com.cylalix.wicity.core;

import android.content.res.Resources;

public final class DisplayUtils {

	/** Pixels for dip on this screen. */
	public static int dipToPixel(int dip) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}
}
