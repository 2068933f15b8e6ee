// Stand-in for the Baidu map and location SDK: centre and zoom of the old map API.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	private GeoPoint center;
	private float zoom = 12;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public float setZoom(float zoom) {
		this.zoom = zoom;
		return zoom;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
	}
}
