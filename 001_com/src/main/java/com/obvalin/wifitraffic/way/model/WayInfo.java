package com.obvalin.wifitraffic.way.model;

/** One crossing of an area, as queryCrossList lists it. */
public class WayInfo {
	public String crossingId;
	public String crossingName;
}
