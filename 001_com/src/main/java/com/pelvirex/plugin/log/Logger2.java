package com.pelvirex.plugin.log;

import android.util.Log;

/**
 * The framework's log: every level goes to android.util.Log while enabled.
 */
public class Logger2 {

	public static boolean enabled = false;

	public static void debug(String tag, String msg) {
		if (enabled) Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg, Throwable t) {
		if (enabled) Log.d(tag, String.valueOf(msg), t);
	}

	public static void info(String tag, String msg) {
		if (enabled) Log.i(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		if (enabled) Log.v(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		if (enabled) Log.w(tag, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		log(tag, msg, null);
	}

	public static void log(String tag, String msg, Throwable t) {
		if (enabled) Log.w(tag, String.valueOf(msg), t);
	}

	public static void error(String tag, String msg) {
		error(tag, msg, null);
	}

	public static void error(String tag, String msg, Throwable t) {
		if (enabled) Log.e(tag, String.valueOf(msg), t);
	}
}
