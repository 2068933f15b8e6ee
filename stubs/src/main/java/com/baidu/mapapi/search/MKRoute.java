// Stand-in for the Baidu map and location SDK: a route of the old search API.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MKRoute {
	private final ArrayList<MKStep> steps = new ArrayList<MKStep>();
	private GeoPoint start;
	private GeoPoint end;
	private int distance;

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getDistance() {
		return distance;
	}
}
