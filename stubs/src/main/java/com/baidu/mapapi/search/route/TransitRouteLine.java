// Stand-in for the Baidu map and location SDK: a transit route and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteLine {
	public static class TransitStep {
		public enum TransitRouteStepType {
			BUSLINE, SUBWAY, WAKLING
		}

		TransitRouteStepType stepType;
		VehicleInfo vehicleInfo;
		private String instructions;
		RouteNode entrance;
		RouteNode exit;

		public TransitRouteStepType getStepType() {
			return stepType;
		}

		public VehicleInfo getVehicleInfo() {
			return vehicleInfo;
		}

		public String getInstructions() {
			return instructions;
		}

		public RouteNode getEntrace() {
			return entrance;
		}

		public RouteNode getExit() {
			return exit;
		}
	}

	public static class VehicleInfo {
		String title;
		int passStationNum;

		public String getTitle() {
			return title;
		}

		public int getPassStationNum() {
			return passStationNum;
		}
	}

	private final List<TransitStep> steps = new ArrayList<TransitStep>();
	int distance;
	int duration;

	public List<TransitStep> getAllStep() {
		return steps;
	}

	public int getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}
}
