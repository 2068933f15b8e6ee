/*
 * Receives location fixes for the index screen. Each non-null fix starts reverse geocoding and
 * stores latitude and longitude on the activity. While locationResolved is false, a fix also loads
 * the ad list and reports the location as ready. POI callbacks are ignored.
 */
package com.cmcc.wificity.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class WicityIndexLocationListener implements BDLocationListener {
	
	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index location listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexLocationListener(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see com.baidu.location.BDLocationListener#onReceiveLocation(com.baidu.location.BDLocation)
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location!=null){
			// The geocoder takes integer microdegrees, so a latitude of 29.56 becomes 29560000;
			// the int cast truncates any further digits.
			activity.mapSearch.reverseGeocode(new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6)));
			activity.latitude = location.getLatitude();
			activity.longitude = location.getLongitude();
			// This listener never sets locationResolved, so every fix that arrives while it is
			// false repeats the ad load and the ready call.
			if(!activity.locationResolved){
				activity.getNewAdList();
				activity.onLocationReady(true);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.baidu.location.BDLocationListener#onReceivePoi(com.baidu.location.BDLocation)
	 */
	@Override
	public void onReceivePoi(BDLocation location) {
		
	}

}
