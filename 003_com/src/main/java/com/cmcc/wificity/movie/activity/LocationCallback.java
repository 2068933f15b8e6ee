package com.cmcc.wificity.movie.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Receives location fixes from Baidu's location client and, on the first non-null fix, shows the
 * movie fragment.
 */
final class LocationCallback implements BDLocationListener{

	final MovieCinemaBuyActivity activity;

	LocationCallback(MovieCinemaBuyActivity movieCinemaBuyActivity) {
		this.activity = movieCinemaBuyActivity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null location is ignored and the client keeps running until a real fix arrives.
		if (location != null) {
			// The coordinates go into static fields, so every MovieCinemaBuyActivity instance
			// shares the last fix.
			MovieCinemaBuyActivity.latitude = location.getLatitude();
			MovieCinemaBuyActivity.longitude = location.getLongitude();
			activity.addFragment(activity.movieFragment);
			activity.showFragment(activity.movieFragment);
			// Stopping the client after the first fix keeps the fragment from being added again.
			activity.locationClient.stop();
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
