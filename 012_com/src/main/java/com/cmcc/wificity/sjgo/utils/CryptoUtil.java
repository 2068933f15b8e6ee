package com.cmcc.wificity.sjgo.utils;

import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;

/** The host's DES under the name the checkout uses; the key is the host's native one ({@link Base64#key}). */
public final class CryptoUtil {

	public static final String KEY = Base64.key;

	private static final CryptoUtil INSTANCE = new CryptoUtil();

	public static CryptoUtil getInstance() {
		return INSTANCE;
	}

	public String encrypt(String message, String key) {
		return Des.encrypt(message, key);
	}
}
