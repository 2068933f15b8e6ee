package com.cmcc.wificity.sjgo.utils;

/** The plug-in's ids under the names callers use: see {@link AppConstants}. */
public final class AppConfig {

	public static final String APP_ID = AppConstants.appId;
	public static final String PLUGIN_ID = AppConstants.appId;
	public static String appId = AppConstants.appId;
	public static String appCode = AppConstants.appId;
	public static String moduleName = AppConstants.appId;

	private AppConfig() {
	}
}
