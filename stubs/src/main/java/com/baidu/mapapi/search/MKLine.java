// Stand-in for the Baidu map and location SDK: a bus or metro leg of a transit plan of the old search API.
package com.baidu.mapapi.search;

public class MKLine {
	private String title;
	private int type;
	private int distance;
	private int numViaStops;
	private MKPoiInfo getOnStop;
	private MKPoiInfo getOffStop;

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int getDistance() {
		return distance;
	}

	public int getNumViaStops() {
		return numViaStops;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}
}
