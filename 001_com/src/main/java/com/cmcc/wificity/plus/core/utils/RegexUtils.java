package com.cmcc.wificity.plus.core.utils;

/**
 * Checks of texts by pattern.
 */
public class RegexUtils {

	/** Whether the text is a whole number above zero, e.g. "12" but not "0", "-3" or "1.5". */
	public static boolean isPositiveInteger(String text) {
		return text != null && text.matches("0*[1-9]\\d*");
	}
}
