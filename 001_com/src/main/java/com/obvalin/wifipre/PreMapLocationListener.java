/*
 * Places a "my location" popup on the Baidu map at each fix it receives. Coordinates become
 * integer microdegrees: a latitude of 29.5 becomes 29500000, and the int cast truncates it. The
 * first fix inflates the popup, links its flag image to the activity's click handler and adds it
 * to the map view. Later fixes only move it. In both cases the point is stored as the popup's tag
 * and the map is redrawn.
 */
package com.obvalin.wifipre;

import android.view.LayoutInflater;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;

/**
 * 
 * PreMapActivity 百度地图定位事件监听器
 * 
 */
final class PreMapLocationListener implements BDLocationListener {
	
	final PreMapActivity activity;
	
	PreMapLocationListener(PreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// 我的位置
		GeoPoint myPoit = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		// 81: 底部居中
		MapView.LayoutParams myParammapView = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
				myPoit, 81);
		// popupView being null marks the first fix; after that the same popup view is reused.
		if (activity.popupView == null) {
			activity.popupView = LayoutInflater.from(activity).inflate(
					R.layout.predetermine_map_pop_mylocation, null);
			activity.titleView = activity.popupView
					.findViewById(R.id.tvTitle_predetermine_map_pop_mylocation);
			activity.popupView.findViewById(
					R.id.imgFlag_predetermine_map_pop_mylocation)
					.setOnClickListener(activity);
			activity.mapView.addView(activity.popupView, myParammapView);
		} else {
			activity.mapView.updateViewLayout(activity.popupView,
					myParammapView);
		}
		activity.popupView.setTag(myPoit);
		activity.mapView.invalidate();
	}

	/**
	 * POI callbacks are received but do nothing.
	 */
	@Override
	public final void onReceivePoi(BDLocation location) {
		
	}

}
