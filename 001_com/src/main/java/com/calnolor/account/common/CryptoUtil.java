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
		String str = null;
		String eoder = "UTF-8";
		SecretKeySpec deskey = new SecretKeySpec(key.getBytes(), 0, 8, "DES");
		try{
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(1, deskey);
			byte cryptData[] = cipher.doFinal(message.getBytes(eoder));
			BASE64Encoder encoder = new BASE64Encoder();
			str = encoder.encode(cryptData);
			str = toHex(str);
		}catch(Exception e){
			e.printStackTrace();
		}
		return str;
	}
}
