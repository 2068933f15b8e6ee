package com.obvirio.epaper.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Helpers of the e-paper module. */
public final class Util {
	private static final long DAY = 24L * 60 * 60 * 1000;

	private Util() {
	}

	/**
	 * The id of the resource named "R.type.name" in the running package, or fallback when the
	 * package has no such resource.
	 */
	public static int getWrapperResId(Context context, String name, int fallback) {
		String[] parts = name.split("\\.");
		if (parts.length == 3) {
			int id = context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
			if (id != 0) {
				return id;
			}
		}
		return fallback;
	}

	/** Whether a network is connected. */
	public static boolean checkNetWorkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Whole days from time to now. */
	public static long expireDays(long now, long time) {
		return (now - time) / DAY;
	}
}
