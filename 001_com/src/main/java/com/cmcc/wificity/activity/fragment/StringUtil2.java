/*
 * Checks whether a string counts as absent; the patterns match file-name characters, phone numbers
 * and emails.
 */
package com.cmcc.wificity.activity.fragment;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtil2 {
	public static final Pattern illegalFileNamePattern = Pattern.compile("[\\\\/:*?<>|]+");
	private static final Pattern phonePattern = Pattern.compile("^[1]\\d{10}$");
	private static final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	private final static char[] controlChars = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xA, 0xB, 0xC, 0xD, 0xE, 0xF, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E,
			0x1F, 0x20 };
	/**
	 * Treats "null" in any case or an empty string as empty; s must not be null, since toLowerCase
	 * runs first.
	 */
	public static final boolean isEmptyOrLiteralNull(String s) {
		return s.toLowerCase().equals("null") ? true : TextUtils.isEmpty(s);
	}
	/**
	 * The && binds before ?:, so null falls through to TextUtils.isEmpty and returns true; "NULL"
	 * and "" also return true, "abc" returns false.
	 */
	public static final boolean isNullableEmpty(String s) {
		return s != null && (s.toLowerCase().equals("null")) ? true : TextUtils.isEmpty(s);
	}
}
