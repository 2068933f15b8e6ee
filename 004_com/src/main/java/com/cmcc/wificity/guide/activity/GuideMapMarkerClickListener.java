/*
 * On any marker tap, shows the activity's stored info window again if the map exists. It returns
 * true, which marks the tap as handled.
 */
package com.cmcc.wificity.guide.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 标记点击监听
 */
final class GuideMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final GuideMapActivity host;
	
	GuideMapMarkerClickListener(GuideMapActivity host) {
		this.host = host;
	}
	
	/**
	 * 覆盖物点击事件监听器
	 * 
	 * @param marker 被点击的覆盖物
	 **/
	public final boolean onMarkerClick(final Marker marker) {
		if (host.baiduMap != null) {
			host.baiduMap.showInfoWindow(host.infoWindow);
		}
		return true;
	}

}
