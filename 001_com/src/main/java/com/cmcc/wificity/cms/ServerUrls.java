/*
 * Holds the CMS base URLs as public, non-final statics that any code can reassign at runtime.
 */
package com.cmcc.wificity.cms;

public final class ServerUrls {
	/**
	 * CMS 接口地址
	 */
	public static String apiBaseUrl = "http://203.0.113.10:17076/";
	/**
	 * CMS 资源地址
	 */
	public static String resourceBaseUrl = "http://203.0.113.10:17076/";
}
