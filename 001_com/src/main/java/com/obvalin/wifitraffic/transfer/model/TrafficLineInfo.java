package com.obvalin.wifitraffic.transfer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公交/轨道线路：名称、首末班时间和沿途站点
 */
public class TrafficLineInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String uid;
	public String name;
	public String startTime;
	public String endTime;
	public ArrayList<StationInfo> stationInfos = new ArrayList<StationInfo>();
}
