/*
 * Encrypts a string with a caller-supplied key and returns the ciphertext as hex of its Base64
 * text, and decrypt reverses each step. The key's algorithm name and the cipher transformation
 * come from the native getD and getC. Both methods log any exception and return null.
 */
package com.cmcc.wificity.plus.core.utils.des;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des {

	// 转化成16进制
	private static String toHex(String txt) {
		// Appends each character's code in hex. Every Base64 output character, space included,
		// lies between 0x20 and 0x7A, so each takes exactly two digits, e.g. "TQ==" becomes
		// "54513d3d".
		String val = "";
		for (int i = 0; i < txt.length(); i++) {
			String vx = Integer.toHexString(txt.charAt(i));
			val += vx;
		}
		return val;
	}

	public native static String getC();

	public native static String getD();

	public static String encrypt(String message, String key) {
		try {

			// key.getBytes() uses the platform default charset, while the message is encoded as
			// UTF-8.
			SecretKeySpec sks = new SecretKeySpec(key.getBytes(),
					getD());
			Cipher cipher = Cipher.getInstance(getC());
			cipher.init(Cipher.ENCRYPT_MODE, sks);
			byte[] cipherByte = cipher
					.doFinal(message.getBytes("UTF-8"));
			return toHex(Base64.encode(cipherByte));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/** The lottery's name for {@link #encrypt(String, String)}. */
	public static String encryptDES(String message, String key) {
		return encrypt(message, key);
	}
	
	
	
	private static String fromHex(String hex) {	
		byte[] baKeyword = new byte[hex.length() / 2];		
		for (int i = 0; i < baKeyword.length; i++) {		
			try {		
				// A pair that fails to parse is logged and leaves a zero byte in its place.
				baKeyword[i] = (byte) (0xff & Integer.parseInt(		
						hex.substring(i * 2, i * 2 + 2), 16));		
			} catch (Exception e) {		
				e.printStackTrace();		
			}		
		}		
		try {		
			hex = new String(baKeyword, "utf-8");		
		} catch (Exception e1) {		
			e1.printStackTrace();		
		}		
		return hex;		
	}

	public static String decrypt(String message, String key) {
		try {

			message = fromHex(message);
		    byte[] val = Base64.decode(message);
			SecretKeySpec sks = new SecretKeySpec(key.getBytes(),
					getD());
			Cipher cipher = Cipher.getInstance(getC());
			cipher.init(Cipher.DECRYPT_MODE, sks);
			byte[] decryptByte = cipher.doFinal(val);
			return new String(decryptByte, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
