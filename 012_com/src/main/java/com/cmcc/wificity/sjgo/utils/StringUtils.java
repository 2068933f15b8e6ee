package com.cmcc.wificity.sjgo.utils;

/** Text checks under the names callers use: see {@link Validator}. */
public final class StringUtils {

	private StringUtils() {
	}

	/** True for null, "" and the text "null". */
	public static boolean isEmpty(String str) {
		return Validator.isNullLiteralOrEmpty(str);
	}

	public static boolean isNullOrEmpty(String str) {
		return isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return Validator.isBlank(str);
	}

	public static boolean isMobileNumber(String phone) {
		return Validator.isMobileNumber(phone);
	}

	public static boolean isMobile(String phone) {
		return Validator.isMobileNumber(phone);
	}
}
