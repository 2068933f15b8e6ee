// Stand-in for the Baidu map and location SDK: conversion between map points and screen pixels of the plain map view (a fixed scale around the map's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
	private final BaiduMap map;
	private final MapView view;

	Projection(BaiduMap map, MapView view) {
		this.map = map;
		this.view = view;
	}

	/** Degrees per pixel at the current zoom: one world width (360 degrees) over 256 * 2^zoom pixels. */
	private double scale() {
		return 360.0 / (256.0 * Math.pow(2, map.getZoom()));
	}

	private LatLng center() {
		return map.getCenter() != null ? map.getCenter() : new LatLng(0, 0);
	}

	public Point toScreenLocation(LatLng point) {
		double s = scale();
		LatLng c = center();
		int x = (int) Math.round(view.getWidth() / 2.0 + (point.longitude - c.longitude) / s);
		int y = (int) Math.round(view.getHeight() / 2.0 - (point.latitude - c.latitude) / s);
		return new Point(x, y);
	}

	public LatLng fromScreenLocation(Point point) {
		double s = scale();
		LatLng c = center();
		return new LatLng(c.latitude - (point.y - view.getHeight() / 2.0) * s, c.longitude + (point.x - view.getWidth() / 2.0) * s);
	}
}
