/*
 * Encrypts a string with DES and returns the hex codes of its Base64 text, so Base64 "QQ==" would
 * come out as "51513d3d".
 */
package com.calnolor.account.common;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import Decoder.BASE64Encoder;

/**
 * des 加密
 */
public final class CryptoUtil {
	
	private static String toHex(String buf) {
	    StringBuffer result = new StringBuffer();
	    for (int i = 0; i < buf.length(); i++) {
	      char c = buf.charAt(i);
	      if (c != '\n' && c != '\r') {
	        result.append(Integer.toHexString(c));
	      }
	    }
	    return result.toString();
	  }
	
	
	public static String encryptDes(String message, String key){
		String encrypted = null;
		String charsetName = "UTF-8";
		// Only the first 8 bytes of the key's default-charset bytes form the DES key. A shorter
		// key throws here, outside the try block.
		SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), 0, 8, "DES");
		try{
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, deskey);
			byte cryptData[] = cipher.doFinal(message.getBytes(charsetName));
			BASE64Encoder encoder = new BASE64Encoder();
			encrypted = encoder.encode(cryptData);
			// toHex drops any line breaks in the Base64 text. On any failure inside the try block,
			// null is returned.
			encrypted = toHex(encrypted);
		}catch(Exception e){
			e.printStackTrace();
		}
		return encrypted;
	}
}
