/*
 * Accepts a tag and message; the body produces no output.
 */
package com.cmcc.wificity.movie.util;

public final class LogUtil {

	public static void log(String tag, String info) {
		if ((tag != null) && !"".equals(tag) && (info != null)
				&& "".equals(info)) {
		}
	}
}
