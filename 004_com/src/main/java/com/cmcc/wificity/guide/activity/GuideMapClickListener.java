/*
 * Reacts to a tap anywhere on GuideMapActivity's map by showing the activity's stored info window
 * again. It returns false for POI taps, leaving them unhandled.
 */
package com.cmcc.wificity.guide.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 点击地图监听
 */
final class GuideMapClickListener implements BaiduMap.OnMapClickListener {

	final GuideMapActivity host;

	GuideMapClickListener(GuideMapActivity host) {
		this.host = host;
	}

	/**
	 * 地图单击事件回调函数
	 * 
	 * @param point
	 *            点击的地理坐标
	 */
	public final void onMapClick(final LatLng point) {
		// The null check skips the call when the activity has no map object.
		if (host.baiduMap != null) {
			host.baiduMap.showInfoWindow(host.infoWindow);
		}
	}

	/**
	 * 不接受地图 POI 点击事件
	 */
	public final boolean onMapPoiClick(final MapPoi poi) {
		return false;
	}
}
