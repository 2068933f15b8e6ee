package com.cmcc.wificity.utils;

import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

/**
 * The "param" that the client sends to the account and order services and the "result" they send
 * back: {@link DesBase64Tool} with the key of {@link Base64}.
 */
public final class ResultDecryptor {

	public static String encrypt(String data) {
		return DesBase64Tool.encryptWithKey(data, Base64.key);
	}

	public static String decrypt(String data) {
		return DesBase64Tool.decrypt(data, Base64.key);
	}
}
