// Stand-in for the Baidu map and location SDK: a walking route.
package com.baidu.mapapi.search.route;

public class WalkingRouteLine {
	private int distance;
	private int duration;

	public int getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}
}
