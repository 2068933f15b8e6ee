/*
 * A single mutable static app id string, shared program-wide.
 */
package com.cmcc.wificity.sjgo.utils;

public final class AppConstants {
	public static String appId = "YOUR_APP_ID";
}
