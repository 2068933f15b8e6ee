package com.cylalix.wicity.core;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtil {

	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** Characters a query keyword may not hold. */
	private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isEmpty(String str) {
		return isNullOrEmpty(str);
	}

	/** True for text made of white space only (the empty string too). */
	public static boolean isWhitespaces(String str) {
		return str != null && str.trim().length() == 0;
	}

	public static boolean isNullOrWhitespaces(String str) {
		return str == null || isWhitespaces(str);
	}

	/** The value of key as text; "" when the object or value is missing or JSON null. */
	public static String optString(JSONObject json, String key) {
		if (json == null || key == null || json.isNull(key)) {
			return "";
		}
		return json.optString(key, "");
	}

	/** Mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNOValid(String phone) {
		return phone != null && PHONE.matcher(phone.trim()).matches();
	}

	public static boolean isEmailValid(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/** True when str holds a special character that a search keyword must not have. */
	public static boolean StringFilter(String str) {
		return str != null && SPECIAL.matcher(str).find();
	}

	/** Half-width (DBC) form of input: full-width characters and spaces become ASCII. */
	public static String ToDBC(String input) {
		if (input == null) {
			return null;
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		return new String(c);
	}
}
