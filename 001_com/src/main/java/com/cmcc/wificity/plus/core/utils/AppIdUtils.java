package com.cmcc.wificity.plus.core.utils;

/**
 * App ids shared between screens of a plug-in.
 */
public class AppIdUtils {
	/** The tour plug-in's app id; the tour home replaces it with the PAPPID it is opened with. */
	public static String tourAppId = "AP500000000000010917";
}
