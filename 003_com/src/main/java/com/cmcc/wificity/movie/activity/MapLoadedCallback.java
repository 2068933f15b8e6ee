package com.cmcc.wificity.movie.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * After the Baidu map finishes loading, places the cinema's info window just above the marker
 * position. The position is converted to screen pixels, raised, and converted back to a map
 * coordinate.
 */
final class MapLoadedCallback implements OnMapLoadedCallback {

    final CinemaMapActivity activity;
    private final LatLng position;

    MapLoadedCallback(CinemaMapActivity cinemaMapActivity, LatLng latLng) {
        this.activity = cinemaMapActivity;
        this.position = latLng;
    }

	@Override
	public final void onMapLoaded() {
	     // The shift is done in pixels because 60 px is the same visual distance at every zoom
	     // level. For example, a marker at (540, 900) on screen places the window at (540, 840).
	     Point screenPixels = this.activity.baiduMap.getProjection().toScreenLocation(this.position);
	     // lift the info window above the marker
	     screenPixels.y -= 60;
	     LatLng latLng = this.activity.baiduMap.getProjection().fromScreenLocation(screenPixels);
	     // The y offset is 0 because the lift is already applied to latLng.
	     InfoWindow infoWindow = new InfoWindow(this.activity.infoWindowView, latLng, 0, new InfoWindowClickHandler(this));
	     this.activity.baiduMap.showInfoWindow(infoWindow);
	}
}
