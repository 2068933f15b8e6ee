/*
 * Receives a one-time location fix for CinemaMapFragment and starts both of its cinema requests.
 */
package com.cmcc.wificity.movie.film;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 接收位置通知的监听类*/
final class LocationReceiver implements BDLocationListener {

	final CinemaMapFragment fragment;
	
	LocationReceiver(final CinemaMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceiveLocation(final BDLocation location) {
		if (location != null) {
			// The coordinates are stored before the two requests are issued, then the client is
			// stopped, so only the first non-null fix triggers them. A null location is ignored
			// and the client keeps running.
			fragment.latitude = location.getLatitude();
			fragment.longitude = location.getLongitude();
			CinemaMapFragment.requestAreaCinemas(fragment);
			CinemaMapFragment.requestNearbyCinemas(fragment);
			fragment.locationClient.stop();
		}
	}

	@Override
	public final void onReceivePoi(final BDLocation location) {
	}

}
