package com.cmcc.wificity.busplusnew.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误信息集合
 */
public class ErrorTools {

	// =============================error code=================================

	// 周边页面
	/** 停靠点查询编码 */
	public static final String NEARBY_STATION_EC = "NearByStation";
	/** 地图查询编码 */
	public static final String NEARBY_MAP_EC = "NearByStationMap";

	/** 站点查询 */
	public static final String STATION_SEARCH_EC = "StationSearch";
	/** 站点地图查询 */
	public static final String STATION_SEARCH_MAP_EC = "StationSearchMap";

	/** 线路选择 */
	public static final String LINE_SELECT_EC = "LineSelect";
	/** 公交到站时间 */
	public static final String ARRIVLE_TIME_EC = "ArrivleTime";
	/** 公交地铁到站时间--上次更新的 */
	public static final String ARRIVLE_TIME_ONE_EC = "ArrivleTimeOne";
	/** 到站提醒 */
	public static final String ARRIVLE_REMIND_EC = "ArrivleRemind";

	/** 线路信息列表 */
	public static final String LINE_EC = "Line";
	/** 线路站点信息列表 */
	public static final String LINE_STATION_EC = "LineStation";

	// ========================error names==================================

	/** 停靠点错误 */
	public static List<String> nearbyStationErrors = new ArrayList<String>();
	/** 地图查询错误 */
	public static List<String> nearbyStationMapErrors = new ArrayList<String>();

	/** 站点查询错误 */
	public static List<String> stationSearchErrors = new ArrayList<String>();
	/** 站点地图查询错误 */
	public static List<String> stationSearchMapErrors = new ArrayList<String>();

	/** 线路选择 */
	public static List<String> lineSelectErrors = new ArrayList<String>();
	/** 公交到站时间 */
	public static List<String> arrivleTimeErrors = new ArrayList<String>();
	/** 到站提醒 */
	public static List<String> arrivleRemindErrors = new ArrayList<String>();
	/** 线路列表 */
	public static List<String> lineErrors = new ArrayList<String>();
	/** 站点名称 */
	public static List<String> lineStationErrors = new ArrayList<String>();
	/** 上次刷新--站点名称 */
	public static List<String> arrivleTimeOneErrors = new ArrayList<String>();
}
