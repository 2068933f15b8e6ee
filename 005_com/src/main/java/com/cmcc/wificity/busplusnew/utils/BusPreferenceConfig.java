/*
 * Names the string keys for the bus reminder settings: notification type, SMS phone number,
 * station count, line number, station name, device ID and direction, each a fixed literal.
 */
package com.cmcc.wificity.busplusnew.utils;

public class BusPreferenceConfig {
	
	//常乘公交通知类型
	public static final String SMART_BUS_REMIND_TYPE = "busRemindType";
	//接收短信的手机号码
	public static final String SMART_BUS_REMIND_NUM = "busRemindNum";
	//站点数
	public static final String SMART_BUS_REMIND_COUNT = "busRemindCount";
	//线路编号
	public static final String SMART_BUS_REMIND_LINENUM = "busRemindLineNum";
	//站点名称
	public static final String SMART_BUS_REMIND_STATIONNAME = "busRemindStationName";
	//设备编号
	public static final String SMART_BUS_REMIND_DEVICEID = "busRemindDeviceId";
	//方向
	public static final String SMART_BUS_REMIND_FBACK = "busRemindFback";
}
