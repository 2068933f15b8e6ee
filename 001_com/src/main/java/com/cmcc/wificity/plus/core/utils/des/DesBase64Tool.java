/*
 * Encrypts and decrypts strings with a given key, turning ciphertext into hex text and back, with
 * algorithm names taken from the native getD and getC. Encryption passes the cipher bytes through
 * b.a and hexes the result. Decryption un-hexes, passes the text to a_2.a and then decrypts.
 * Encryption failures throw, while decrypt logs them and returns null.
 */
package com.cmcc.wificity.plus.core.utils.des;

import Decoder.a_2;
import Decoder.b;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesBase64Tool {

	/**
	 * @see #encryptWithKey(String, String)
	 */
	public static String encrypt(String data) {
		return encryptWithKey(data, "desKey");
	}

	/** Same as {@link #encryptWithKey(String, String)}. */
	public static String encrypt(String data, String key) {
		return encryptWithKey(data, key);
	}

	/**
	 * 自定义key的加密
	 */
	public static String encryptWithKey(String data, String key) {
        String str = null;
        
        SecretKeySpec sks = new SecretKeySpec(key.getBytes(), getD());
	    Cipher cipher;
	    
		try {
			cipher = Cipher.getInstance(getC());
	        cipher.init(Cipher.ENCRYPT_MODE, sks);
	        byte[] cipherByte = cipher.doFinal(data.getBytes("UTF-8"));
	        
		    str = toHexStripped(new b().a(cipherByte));
		} catch (Exception e) {
			// Unlike decrypt, a failure here is rethrown unchecked rather than returned as null.
			throw new IllegalStateException("Encryption failed", e);
		}
	    return str;
	}
    
    /**
     * Drops line breaks before hexing each remaining character's code, so the hex holds no
     * encoding of '\n' or '\r'.
     */
    private static String toHexStripped(String data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length(); i++) {
        	char c = data.charAt(i);
        	if (c != '\n' && c != '\r') buf.append(Integer.toHexString(c));
        }
        return buf.toString();
    }
    
    public static String decrypt(String data, String key) {
        String str = null;
        
        try {
			SecretKeySpec sks = new SecretKeySpec(key.getBytes(), getD());
			String binstr = fromHex(data);
			a_2 decoder = new a_2();
			byte[] message = decoder.a(binstr);
			Cipher cipher = Cipher.getInstance(getC());
	        cipher.init(Cipher.DECRYPT_MODE, sks);
	        
	        byte[] decryByte = cipher.doFinal(message);
	        str = new String(decryByte, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return str;
    }
    
    public native static String getC();

    public native static String getD();
    
    /**
     * Any bad pair aborts the whole conversion, logging it and returning an empty string; an odd
     * trailing digit is ignored.
     */
    private static String fromHex(String hex) {
    	String str = "";
    	try {
			byte[] baKeyword = new byte[hex.length() / 2];
			for (int i = 0; i < baKeyword.length; i++) {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(hex.substring(
						i * 2, i * 2 + 2), 16));
			}
			str = new String(baKeyword, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
