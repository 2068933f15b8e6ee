/*
 * Encrypts a UTF-8 string with DES in ECB mode with PKCS5 padding, Base64-encodes the ciphertext,
 * then writes each Base64 character as its hex character code. decryptDES undoes these steps in
 * reverse order. The key string's bytes in the platform default charset form the DES key, so both
 * sides must use the same key string and charset.
 */
package com.cmcc.wificity.busplusnew.utils.des;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Des
{
	public static String decryptDES(String decryptString, String decryptKey) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException
	{
		// Undoes the last two steps of encryptDES: hex pairs become the Base64 text, which is then
		// decoded into the raw ciphertext bytes.
		byte[] byteMi = Base64.decode(toStringFromHex(decryptString));
		// The key bytes come from the platform default charset, not UTF-8; a DES key needs at
		// least 8 bytes, or cipher init throws InvalidKeyException.
		SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes(), "DES");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] decryptedData = cipher.doFinal(byteMi);

		return new String(decryptedData, "UTF-8");
	}

	public static String encryptDES(String encryptString, String encryptKey) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException
	{
		SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "DES");// 获取密钥
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");// 创建密码器
		cipher.init(Cipher.ENCRYPT_MODE, key); // 初始化密码器

		byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8")); // 获取加密数据。需要的是字节
		String temp = Base64.encode(encryptedData);
		return toHexFromString(temp);
	}

	/**
	 * Each char is written as unpadded hex, so the output only pairs up with toStringFromHex while
	 * every char lies in 0x10..0xFF; for example 'A' (65) gives "41".
	 */
	private static String toHexFromString(String s)
	{
		String str = "";
		for (int i = 0; i < s.length(); i++)
		{
			int ch = s.charAt(i);
			String s4 = Integer.toHexString(ch);
			str = str + s4;
		}
		return str;
	}

	private static String toStringFromHex(String hexStr)// 16进制ASCII码转字符串
	{
		// An odd-length input drops its last digit, and a pair that fails to parse is logged and
		// leaves a zero byte.
		byte[] baKeyword = new byte[hexStr.length() / 2];
		for (int i = 0; i < baKeyword.length; i++)
		{
			try
			{
				baKeyword[i] = (byte) (0xff & Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		try
		{
			// If decoding fails, the original hex string is returned unchanged.
			hexStr = new String(baKeyword, "utf-8");
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return hexStr;
	}
}
