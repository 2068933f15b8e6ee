/*
 * Receives fixes from the Baidu location SDK and keeps the latest coordinates in
 * Tools.currLongitude and Tools.currLatitude, through one lazily created shared instance.
 */
package com.cmcc.wificity.busplusnew.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.Locale;

public class LocationListener implements BDLocationListener {
	private static LocationListener sInstance;

	private LocationListener() {
	};

	public static LocationListener getInstance() {
		if (sInstance == null) {
			sInstance = new LocationListener();
		}
		return sInstance;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			double longitude = 0.0;
			double latitude = 0.0;
			try {
				// Coordinates are formatted to six decimals with Locale.US and parsed back only
				// for the check below. A zero after rounding, or a parse failure, leaves the
				// stored position unchanged; otherwise the unrounded values are stored.
				longitude = Double.parseDouble(String.format(Locale.US, "%f",
						location.getLongitude()));
				latitude = Double.parseDouble(String.format(Locale.US, "%f",
						location.getLatitude()));
			} catch (Exception e) {
				longitude = 0.0;
				latitude = 0.0;
			}
			// 经纬度都有效时才更新当前位置
			if (longitude != 0.0 && latitude != 0.0) {
				Tools.currLongitude = location.getLongitude();
				Tools.currLatitude = location.getLatitude();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
