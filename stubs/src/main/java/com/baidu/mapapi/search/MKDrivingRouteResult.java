// Stand-in for the Baidu map and location SDK: driving or walking plans of the old search API.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKDrivingRouteResult {
	private final ArrayList<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();
	private MKPlanNode start;
	private MKPlanNode end;

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}
}
