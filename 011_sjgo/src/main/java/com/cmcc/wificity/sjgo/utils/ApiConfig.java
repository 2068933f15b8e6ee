package com.cmcc.wificity.sjgo.utils;

/** Addresses of the shopping web pages (011's screens), some set from the welcome answer. */
public final class ApiConfig {

	/** Page-count key of the plug-in. */
	public static final String SHOPPING_GUID = AppConstants.appId;
	public static final String LOCAL_PAGE_URL = AppConstants.appId;
	public static String pageCountKey = AppConstants.appId;
	public static String localPageUrl = AppConstants.appId;

	public static String wapBaseUrl = "http://203.0.113.10:8082/";
	public static String defaultUrl = wapBaseUrl + "cq/u002/touch/homeIndex.do";
	public static String moLifeUrl = wapBaseUrl + "cq/u002/touch/moLife.do";
	/** Both carry a query string: callers append "&token=...". */
	public static String tokenUrl = wapBaseUrl + "cq/u002/touch/homeIndex.do?from=client";
	public static String myOrderUrl = wapBaseUrl + "cq/u002/touch/myOrder.do?from=client";

	public static String basePath;
	public static String moIndexLogin;
	public static String moIndexUnlogin;
	public static String moOrder;

	private ApiConfig() {
	}
}
