package com.zentezo.xxt.connection;

public final class ApiKeys {

	public static String appKeySha1 = "YOUR_APP_KEY_SHA1";
	public static String appKeyMd5 = "YOUR_APP_KEY_MD5";

	public static String secretSha1 = "YOUR_APP_SECRET_SHA1";
	public static String secretMd5 = "YOUR_APP_SECRET_MD5";

}
