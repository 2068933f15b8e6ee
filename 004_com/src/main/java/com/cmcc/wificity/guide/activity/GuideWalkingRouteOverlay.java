/*
 * Walking-route overlay drawn on the BaiduMap it is given. Its two marker hooks return null, so
 * neither end of the route gets a marker image. It keeps a reference to GuideMapActivity.
 */
package com.cmcc.wificity.guide.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

/**
 * 步行路线覆盖物，不显示起点和终点图标
 */
final class GuideWalkingRouteOverlay extends WalkingRouteOverlay {
	final GuideMapActivity host;

	public GuideWalkingRouteOverlay(GuideMapActivity host, BaiduMap baidumap) {
		super(baidumap);
		this.host = host;
	}

	@Override
	public final BitmapDescriptor getStartMarker() {
		return null;
	}

	@Override
	public final BitmapDescriptor getTerminalMarker() {
		return null;
	}
}
