package com.cmcc.wificity.area10088.soft.utils;

import java.util.ArrayList;
import java.util.List;

/** Text helpers of the zone's views. */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}

	/** The pieces of text between any of the separator characters, empty pieces left out. */
	public static String[] split(String text, String separatorChars) {
		List<String> pieces = new ArrayList<String>();
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || separatorChars.indexOf(text.charAt(i)) >= 0) {
				if (i > start) {
					pieces.add(text.substring(start, i));
				}
				start = i + 1;
			}
		}
		return pieces.toArray(new String[pieces.size()]);
	}
}
