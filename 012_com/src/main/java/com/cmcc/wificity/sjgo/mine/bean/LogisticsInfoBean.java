/*
 * Holds one tracking entry of a logistics record, with the location, log text, log time and
 * waybill number all kept as strings, so the time is not parsed into a date here.
 */
package com.cmcc.wificity.sjgo.mine.bean;

import java.io.Serializable;

/**
 * 物流单条记录
 */
public class LogisticsInfoBean implements Serializable {
	/**
	 * These constants equal the keys LogisticsParser reads, but the parser spells those keys as
	 * its own literals, so editing a constant alone changes no parsing.
	 */
	public static final String JEXPRESSLOCATION = "ExpressLocation";
	public static final String JEXPRESSLOG = "ExpressLog";
	public static final String JEXPRESSLOGTIME = "ExpressLogTime";
	public static final String JWAYBILLNO = "WaybillNO";
	private String ExpressLocation;
	private String ExpressLog;
	private String ExpressLogTime;
	private String WaybillNO;

	public String getExpressLocation() {
		return ExpressLocation;
	}

	public String getExpressLog() {
		return ExpressLog;
	}

	public String getExpressLogTime() {
		return ExpressLogTime;
	}

	public String getWaybillNO() {
		return WaybillNO;
	}

	public void setExpressLocation(String expressLocation) {
		ExpressLocation = expressLocation;
	}

	public void setExpressLog(String expressLog) {
		ExpressLog = expressLog;
	}

	public void setExpressLogTime(String expressLogTime) {
		ExpressLogTime = expressLogTime;
	}

	public void setWaybillNO(String waybillNO) {
		WaybillNO = waybillNO;
	}
}
