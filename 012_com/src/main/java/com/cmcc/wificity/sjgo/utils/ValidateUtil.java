package com.cmcc.wificity.sjgo.utils;

/** Identity card numbers: 15 digits, or 17 digits and a check character (digit or X). */
public final class ValidateUtil {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	private ValidateUtil() {
	}

	/** For 18 characters the last one must be the ISO 7064 MOD 11-2 check of the first 17. */
	public static boolean isIdCard(String id) {
		if (id == null) {
			return false;
		}
		id = id.trim().toUpperCase();
		if (id.matches("\\d{15}")) {
			return true;
		}
		if (!id.matches("\\d{17}[\\dX]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
	}
}
