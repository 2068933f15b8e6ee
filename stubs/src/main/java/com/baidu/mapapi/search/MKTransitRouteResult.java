// Stand-in for the Baidu map and location SDK: transit plans of the old search API.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKTransitRouteResult {
	private final ArrayList<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();
	private MKPlanNode start;
	private MKPlanNode end;
	private MKRouteAddrResult addrResult;

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}

	public MKRouteAddrResult getAddrResult() {
		return addrResult;
	}
}
