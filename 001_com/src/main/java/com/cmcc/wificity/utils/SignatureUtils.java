package com.cmcc.wificity.utils;

import com.cmcc.wificity.plus.core.utils.des.Des;

/** The user id that the favourites service takes in its URLs, encrypted with the caller's key. */
public final class SignatureUtils {

	public static String encrypt(String data, String key) {
		return Des.encrypt(data, key);
	}

	public static String sign(String data, String key) {
		return encrypt(data, key);
	}
}
