// Stand-in for the Baidu map and location SDK: a driving or walking route on the old map API.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
	private final MapView mapView;
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	/** Latitude span of the route's start and end, in micro-degrees. */
	public int getLatSpanE6() {
		return route == null || route.getStart() == null || route.getEnd() == null ? 0
				: Math.abs(route.getStart().getLatitudeE6() - route.getEnd().getLatitudeE6());
	}

	/** Longitude span of the route's start and end, in micro-degrees. */
	public int getLonSpanE6() {
		return route == null || route.getStart() == null || route.getEnd() == null ? 0
				: Math.abs(route.getStart().getLongitudeE6() - route.getEnd().getLongitudeE6());
	}

	public void removeAll() {
		route = null;
		mapView.getOverlays().remove(this);
	}
}
