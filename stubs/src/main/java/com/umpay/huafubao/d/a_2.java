// Stand-in for the Umpay phone-bill payment SDK: checks of a pay request (a = date text in a format, d = network up).
package com.umpay.huafubao.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class a_2 {
	/** Whether value is non-empty and, when a format is given, reads as a date in it. */
	public static boolean a(String value, String format) {
		if (value == null || value.length() == 0) {
			return false;
		}
		if (format == null || format.length() == 0) {
			return true;
		}
		SimpleDateFormat f = new SimpleDateFormat(format);
		f.setLenient(false);
		try {
			f.parse(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** Whether a network is connected. */
	public static boolean d(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
