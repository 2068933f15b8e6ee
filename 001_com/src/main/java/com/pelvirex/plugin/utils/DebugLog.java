package com.pelvirex.plugin.utils;

/** The class loader's name of the framework log. */
public class DebugLog extends com.pelvirex.plugin.log.Logger2 {

	public static void w(String tag, String msg) {
		warn(tag, msg);
	}

	public static void w(String tag, String msg, Throwable t) {
		log(tag, msg, t);
	}
}
