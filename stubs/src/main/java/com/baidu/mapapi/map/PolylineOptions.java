// Stand-in for the Baidu map and location SDK: what a new line holds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
	private List<LatLng> points = new ArrayList<LatLng>();
	private int color;
	private int width;

	public PolylineOptions points(List<LatLng> points) {
		this.points = points;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions width(int width) {
		this.width = width;
		return this;
	}

	public PolylineOptions visible(boolean visible) {
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		return this;
	}

	@Override
	Overlay newOverlay() {
		return new Overlay();
	}
}
