// Stand-in for the Baidu map and location SDK: a driving or walking plan of the old search API.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRoutePlan {
	private final ArrayList<MKRoute> routes = new ArrayList<MKRoute>();
	private int distance;

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}

	public int getDistance() {
		return distance;
	}
}
