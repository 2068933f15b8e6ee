package com.zentezo.xxt.util;

/**
 * Text checks of the school-messaging screens.
 */
public final class StringUtils {
	private StringUtils() {
	}

	/** Whether the text holds a Chinese character (CJK unified ideographs). */
	public static boolean isChinese(CharSequence text) {
		for (int i = 0; i < text.length(); i++) {
			Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
			if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
				return true;
			}
		}
		return false;
	}
}
