// Stand-in for the Baidu map and location SDK: a plain view in place of the map; child views, overlays and the map state are kept.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public static final int TOP_LEFT = 51;
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	private final BaiduMap map = new BaiduMap(this);
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void onSaveInstanceState(android.os.Bundle state) {
	}

	public void onRestoreInstanceState(android.os.Bundle state) {
	}

	public void destroy() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
