// Stand-in for the Baidu map and location SDK: route search; transit routes are the direct rides on the stub server's bus lines (stubs/data/bus/lines.json), walking finds none.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		final OnGetRoutePlanResultListener l = listener;
		if (l == null) {
			return false;
		}
		final TransitRouteResult result = transit(option.from, option.to);
		handler.post(new Runnable() {
			public void run() {
				l.onGetTransitRouteResult(result);
			}
		});
		return true;
	}

	/** Every line direction that calls at the stop of from and later at the stop of to: one bus step each. */
	static TransitRouteResult transit(PlanNode from, PlanNode to) {
		TransitRouteResult result = new TransitRouteResult();
		try {
			for (Object o : JSON.parseObject(stubserver.StubServer.data("bus/lines.json")).getJSONArray("lines")) {
				JSONObject line = (JSONObject) o;
				List<Object> stations = new ArrayList<Object>(line.getJSONArray("stations"));
				for (int back = 0; back < 2; back++) {
					if (back == 1) {
						Collections.reverse(stations);
					}
					int on = stop(stations, from), off = stop(stations, to);
					if (on >= 0 && off > on) {
						TransitRouteLine route = new TransitRouteLine();
						TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep();
						step.stepType = TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE;
						step.vehicleInfo = new TransitRouteLine.VehicleInfo();
						step.vehicleInfo.title = line.getString("LineNumber") + "路";
						step.vehicleInfo.passStationNum = off - on;
						step.entrance = node((JSONObject) stations.get(on));
						step.exit = node((JSONObject) stations.get(off));
						for (int i = on; i < off; i++) {
							route.distance += meters(node((JSONObject) stations.get(i)).getLocation(), node((JSONObject) stations.get(i + 1)).getLocation());
						}
						route.duration = (off - on) * line.getIntValue("minutesPerStop") * 60;
						route.getAllStep().add(step);
						result.getRouteLines().add(route);
					}
				}
			}
		} catch (java.io.IOException e) {
			result.error = SearchResult.ERRORNO.NETWORK_ERROR;
			return result;
		}
		result.error = result.getRouteLines().isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
		return result;
	}

	/** The stop a node names, or the one nearest its location (within 500 m); -1 for none. */
	private static int stop(List<Object> stations, PlanNode node) {
		int best = -1;
		double nearest = 500;
		for (int i = 0; i < stations.size(); i++) {
			RouteNode s = node((JSONObject) stations.get(i));
			if (node.location == null ? s.getTitle().equals(node.name) : meters(s.getLocation(), node.location) <= nearest) {
				best = i;
				nearest = node.location == null ? 0 : meters(s.getLocation(), node.location);
			}
		}
		return best;
	}

	private static RouteNode node(JSONObject station) {
		return new RouteNode(station.getString("StationName"), new LatLng(station.getDoubleValue("lat"), station.getDoubleValue("lng")));
	}

	private static int meters(LatLng a, LatLng b) {
		double dy = (a.latitude - b.latitude) * 111320, dx = (a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians(a.latitude));
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final OnGetRoutePlanResultListener l = listener;
		if (l == null) {
			return false;
		}
		handler.post(new Runnable() {
			public void run() {
				l.onGetWalkingRouteResult(new WalkingRouteResult());
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
