package com.cylalix.wicity.core;

import android.os.Build;

public final class Device {

	/** Android 2.2 (Froyo) or later. */
	public static boolean isFroyoOrHigher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
}
