// Stand-in for the Baidu map and location SDK: conversion of GCJ-02 points to the map's BD-09 points.
package com.baidu.mapapi.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordinateConvert {
	/** The published GCJ-02 to BD-09 formula. */
	public static GeoPoint fromGcjToBaidu(GeoPoint point) {
		if (point == null) {
			return null;
		}
		double x = point.getLongitudeE6() / 1e6;
		double y = point.getLatitudeE6() / 1e6;
		double pi = Math.PI * 3000.0 / 180.0;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
		double lon = z * Math.cos(theta) + 0.0065;
		double lat = z * Math.sin(theta) + 0.006;
		return new GeoPoint((int) Math.round(lat * 1e6), (int) Math.round(lon * 1e6));
	}
}
