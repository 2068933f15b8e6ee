// Stand-in for the Baidu map and location SDK: location client; it has no positioning source here, so it delivers the fix given with
// setLastKnownLocation, else the one the system property wicity.location names ("latitude,longitude[,address]"), else none.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static BDLocation lastKnown;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	/** Sets the fix that started clients deliver (null: none). */
	public static void setLastKnownLocation(BDLocation location) {
		lastKnown = location;
	}

	/** The fix the setting wicity.location names, or null. */
	private static BDLocation fromSetting() {
		String setting = System.getProperty("wicity.location");
		if (setting == null || setting.trim().length() == 0) {
			return null;
		}
		String[] parts = setting.split(",", 3);
		BDLocation fix = new BDLocation();
		fix.setLatitude(Double.parseDouble(parts[0].trim()));
		fix.setLongitude(Double.parseDouble(parts[1].trim()));
		fix.setLocType(BDLocation.TypeGpsLocation);
		if (parts.length > 2) {
			fix.setAddrStr(parts[2].trim());
		}
		return fix;
	}

	public void setAK(String key) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Delivers the set fix, if any, to the listeners; returns 0 when the request was taken. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		final BDLocation fix = lastKnown != null ? lastKnown : fromSetting();
		if (fix != null) {
			handler.post(new Runnable() {
				public void run() {
					for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
						l.onReceiveLocation(fix);
					}
				}
			});
		}
		return 0;
	}
}
