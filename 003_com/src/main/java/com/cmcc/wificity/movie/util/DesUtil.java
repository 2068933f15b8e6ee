/*
 * Encrypts a UTF-8 string with DES/ECB/PKCS5Padding and Base64-encodes the ciphertext. It returns
 * each Base64 character as its hex code, e.g. "A" as "41", and yields null on any failure inside
 * the try.
 */
package com.cmcc.wificity.movie.util;


import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密
 */

public final class DesUtil {

	/**
	 * 将字符串转化为十六进制字符（忽略换行符）
	 */
	private static String toHex(String str) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char a = str.charAt(i);
			if (a != '\n' && a != '\r') {
				buff.append(Integer.toHexString(a));
			}
		}
		return buff.toString();
	}
	
	public static String encrypt(String msg, String key) {
		// Only the first 8 key bytes are used; a shorter key makes SecretKeySpec throw outside the
		// try, to the caller.
		SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), 0, 8, "DES");
		String returnMsg = null;
		try {
			Cipher c1 = Cipher.getInstance("DES/ECB/PKCS5Padding");
			c1.init(Cipher.ENCRYPT_MODE, keyspec);
			byte[] bPlaintext = c1.doFinal(msg.getBytes("UTF-8"));
			String content = java.util.Base64.getEncoder().encodeToString(bPlaintext);
			returnMsg = toHex(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnMsg;
	}
}
