package com.obvalin.wifitraffic.transfer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 站点：名称、E6坐标、POI类型和经过的线路
 */
public class StationInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public int latitudeE6;
	public int longitudeE6;
	public int ePoiType;
	public ArrayList<TrafficLineInfo> lines = new ArrayList<TrafficLineInfo>();
}
