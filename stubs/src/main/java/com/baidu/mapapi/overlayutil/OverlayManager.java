// Stand-in for the Baidu map and location SDK: puts a route's overlay on a BaiduMap and takes it off; a listener of taps on its markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	protected final BaiduMap mBaiduMap;
	private Overlay overlay;

	public OverlayManager(BaiduMap baiduMap) {
		mBaiduMap = baiduMap;
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	public final void addToMap() {
		removeFromMap();
		overlay = mBaiduMap.addOverlay(new PolylineOptions());
	}

	public final void removeFromMap() {
		if (overlay != null) {
			overlay.remove();
			overlay = null;
		}
	}

	public void zoomToSpan() {
	}

	/** A tap on a route marker: not handled. */
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
