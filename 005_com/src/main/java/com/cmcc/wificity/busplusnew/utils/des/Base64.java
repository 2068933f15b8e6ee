package com.cmcc.wificity.busplusnew.utils.des;

/** Base64 text of the bytes Des encrypts (standard alphabet, one line). */
public final class Base64
{
	public static String encode(byte[] data)
	{
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String text)
	{
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
