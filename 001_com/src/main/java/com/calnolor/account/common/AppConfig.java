package com.calnolor.account.common;

/**
 * 应用级配置
 */
public final class AppConfig {	
	/**是否处于调试模式*/
	public static boolean debugMode = false;
	
	/**业务服务器URL*/
	public static String serverUrl = "http://203.0.113.10:8011/bills/dispatch_android_new.rpc";
	

}
