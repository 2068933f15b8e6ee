package com.cmcc.wificity.guide.util;

public final class StringUtil2 {

	/** null 或空串 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** null、空串或只有空白 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
