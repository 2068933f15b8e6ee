package com.cmcc.wificity.login.api;

import com.cmcc.wificity.login.security.AuthCodec;

/**
 * Encodes account fields for the account service, as the login does: {@link AuthCodec} with the
 * user key.
 */
public final class CryptoHelper {

	public static final String KEY = AuthCodec.secretKey;

	private static final CryptoHelper instance = new CryptoHelper();

	public static CryptoHelper getInstance() {
		return instance;
	}

	public String encrypt(String source, String key) {
		return AuthCodec.getMain().encode(source, key);
	}
}
