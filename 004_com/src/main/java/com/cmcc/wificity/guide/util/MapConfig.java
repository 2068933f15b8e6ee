package com.cmcc.wificity.guide.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 办事指南地图的定位：记下最近一次定位的经纬度，作为步行路线的起点
 */
public final class MapConfig {

	public static double latitude;
	public static double longitude;

	private static LocationClient locationClient;

	private static final BDLocationListener listener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}

		@Override
		public void onReceivePoi(BDLocation location) {
		}
	};

	public static void startLocation(Context context) {
		if (locationClient == null) {
			locationClient = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setScanSpan(5000);
			locationClient.setLocOption(option);
			locationClient.registerLocationListener(listener);
		}
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	public static void stopLocation() {
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
	}
}
