/*
 * Copies each non-null location fix into the static currentLatitude and currentLongitude fields of
 * WicityApplication, where other code can read the latest position. Provider and status changes
 * are ignored, so the fields keep their last values when a provider is turned off.
 */
package com.cmcc.wificity.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.cmcc.wificity.WicityApplication;

final class LocationUpdateListener implements LocationListener {
	LocationUpdateListener(WicityLauncherActivity launcherActivity) {
		this.activity = launcherActivity;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			WicityApplication.currentLatitude = location.getLatitude();
			WicityApplication.currentLongitude = location.getLongitude();
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	final WicityLauncherActivity activity;
}
