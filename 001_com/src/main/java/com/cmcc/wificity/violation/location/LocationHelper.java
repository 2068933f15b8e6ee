package com.cmcc.wificity.violation.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The user's position for the violation screens (handling offices nearby, the office map):
 * started and stopped with the screen, 0 until the first fix.
 */
public final class LocationHelper {

	public static double latitude;
	public static double longitude;
	private static LocationClient client;

	private static final BDLocationListener LISTENER = new BDLocationListener() {
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}

		public void onReceivePoi(BDLocation location) {
		}
	};

	private LocationHelper() {
	}

	public static void startLocation(Context context) {
		if (client == null) {
			client = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			client.setLocOption(option);
			client.registerLocationListener(LISTENER);
		}
		if (!client.isStarted()) {
			client.start();
		} else {
			client.requestLocation();
		}
	}

	public static void stopLocation() {
		if (client != null) {
			client.stop();
		}
	}
}
