package com.obvalin.wifitraffic.way.common;

/** What the road-camera screens share while they run. */
public class AppState {
	public static String userId = "";
	public static String areaId;
	public static String crossingId;
	public static String currentCrossingId;
	/** False: the collect list shows only direction cameras (crossing ids "dir..."). */
	public static boolean showAllTypes = false;
}
