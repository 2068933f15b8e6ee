package com.cmcc.wificity.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Small helpers of the download list. */
final class Helpers {

	static final java.util.Random random = new java.util.Random();

	private Helpers() {
	}

	/** True when a network is connected. */
	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
