/*
 * Once the map finishes loading, builds the info window from the activity's infoView at the given
 * position with a vertical offset of -47, and shows it. The window is stored on the activity,
 * where the map and marker click listeners show it again later.
 */
package com.cmcc.wificity.guide.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图加载完成后在指定位置显示弹出窗
 */
final class GuideMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

	final GuideMapActivity host;
	private final LatLng position;

	GuideMapLoadedCallback(GuideMapActivity host, LatLng position) {
		this.host = host;
		this.position = position;
	}

	public final void onMapLoaded() {
		host.infoWindow = new InfoWindow(host.infoView, position, -47);
		host.baiduMap.showInfoWindow(host.infoWindow);
	}
}
