// Stand-in for the Baidu map and location SDK: a transit plan of the old search API.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MKTransitRoutePlan {
	private final ArrayList<MKLine> lines = new ArrayList<MKLine>();
	private final ArrayList<MKRoute> routes = new ArrayList<MKRoute>();
	private String content;
	private int distance;
	private GeoPoint start;
	private GeoPoint end;

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public int getNumRoute() {
		return routes.size();
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}

	public String getContent() {
		return content;
	}

	public int getDistance() {
		return distance;
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}
}
