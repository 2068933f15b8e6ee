/*
 * Once the map has loaded, shows the activity's info window view at the given location and makes a
 * tap on that view hide it again.
 */
package com.cmcc.wificity.movie.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

final class CinemaMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
	
	final CinemaMapActivity activity;
	private final LatLng location;
	
	CinemaMapLoadedCallback(CinemaMapActivity activity, LatLng location) {
		this.activity=activity;
		this.location=location;
	}
	
	@Override
	public final void onMapLoaded() {
		// The anchor is the location projected to a screen point and back, and the window is drawn
		// with a y offset of -60.
		Point point = activity.baiduMap.getProjection().toScreenLocation(location);
		LatLng location2 = activity.baiduMap.getProjection().fromScreenLocation(point);
		InfoWindow infoWindow = new InfoWindow(activity.infoWindowView, location2, -60);
		activity.infoWindowView.setOnClickListener(new HideInfoWindowListener(this));
		activity.baiduMap.showInfoWindow(infoWindow);
	}

}
