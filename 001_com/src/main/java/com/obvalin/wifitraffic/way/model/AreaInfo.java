package com.obvalin.wifitraffic.way.model;

/** An area (district) with its number of crossings, as queryAreaList lists it. */
public class AreaInfo {
	public String id;
	public String name;
	public int count;
}
