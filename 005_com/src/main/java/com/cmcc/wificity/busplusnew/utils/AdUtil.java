/*
 * Defines the advertisement slot codes for the bus screens. Each code is the literal prefix "ADL",
 * then Tools.BUS_APPID, then a slot number, so with an app ID of "X" the main-page top slot would
 * be "ADLX1". Slots come in top and bottom pairs numbered 1 to 18. After those come 37 and 38 for
 * the reminder page and 41 for a single top slot; the numbers in between are not used in this
 * file. All values are built once, when the class is initialized.
 */
package com.cmcc.wificity.busplusnew.utils;

/**
 * Holds only constants. DEFAULT_AD_INTERVAL is a boxed Integer of 5, and whoever reads it decides
 * what unit it is in.
 */
public class AdUtil {

	// 主页顶部广告
	public static final String MAIN_AD_TOP = "ADL" + Tools.BUS_APPID + "1";
	// 主页底部广告
	public static final String MAIN_AD_BOTTOM = "ADL" + Tools.BUS_APPID + "2";
	// 附近站点顶部广告
	public static final String NEARSTATION_AD_TOP = "ADL" + Tools.BUS_APPID
			+ "3";
	// 附近站点底部广告
	public static final String NEARSTATION_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "4";

	// 附近站点地图顶部广告
	public static final String MAP_AD_TOP = "ADL" + Tools.BUS_APPID + "5";

	// 附近站点地图底部广告
	public static final String MAP_AD_BOTTOM = "ADL" + Tools.BUS_APPID + "6";

	// 线路时刻顶部广告
	public static final String LINETIME_AD_TOP = "ADL" + Tools.BUS_APPID + "7";
	// 线路时刻底部广告
	public static final String LINETIME_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "8";

	// 线路公交顶部广告
	public static final String LINEBUS_AD_TOP = "ADL" + Tools.BUS_APPID + "9";
	// 线路公交底部广告
	public static final String LINEBUS_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "10";

	// 线路查询顶部广告
	public static final String LINESEARCH_AD_TOP = "ADL" + Tools.BUS_APPID
			+ "11";
	// 线路查询底部广告
	public static final String LINESEARCH_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "12";

	// 线路列表顶部广告
	public static final String LINEINFO_AD_TOP = "ADL" + Tools.BUS_APPID + "13";
	// 线路列表底部广告
	public static final String LINEINFO_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "14";

	// 线路到站时间顶部广告
	public static final String ARRTIME_AD_TOP = "ADL" + Tools.BUS_APPID + "15";
	// 线路到站时间底部广告
	public static final String ARRTIME_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "16";

	// 站点查询顶部广告
	public static final String STATIONSEARCH_AD_TOP = "ADL" + Tools.BUS_APPID
			+ "17";
	// 站点查询底部广告
	public static final String STATIONSEARCH_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "18";

	// 提醒服务顶部广告
	public static final String REMIND_AD_TOP = "ADL" + Tools.BUS_APPID + "37";
	// 提醒服务底部广告
	public static final String REMIND_AD_BOTTOM = "ADL" + Tools.BUS_APPID
			+ "38";
	
	//晒图首页顶部广告
	public static final String CYGC_MAIN_AD_TOP = "ADL" + Tools.BUS_APPID
			+ "41";

	// 默认广告播放间隔时间
	public static final Integer DEFAULT_AD_INTERVAL = 5;
}
