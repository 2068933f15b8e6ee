/*
 * When the view it listens to is clicked, hides the info window on the activity's map, reached
 * through the map-loaded callback.
 */
package com.cmcc.wificity.movie.activity;

import android.view.View;

final class HideInfoWindowListener implements android.view.View.OnClickListener {
	
	final CinemaMapLoadedCallback parent;
	
	HideInfoWindowListener(CinemaMapLoadedCallback cinemaMapLoadedCallback) {
		this.parent=cinemaMapLoadedCallback;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.baiduMap.hideInfoWindow();
	}

}
