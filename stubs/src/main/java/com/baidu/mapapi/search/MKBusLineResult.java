// Stand-in for the Baidu map and location SDK: a bus line found by the old search API.
package com.baidu.mapapi.search;

public class MKBusLineResult {
	private final MKRoute busRoute = new MKRoute();
	private String busName;
	private String startTime;
	private String endTime;

	public String getBusName() {
		return busName;
	}

	public MKRoute getBusRoute() {
		return busRoute;
	}

	public MKStep getStation(int index) {
		return busRoute.getStep(index);
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}
}
