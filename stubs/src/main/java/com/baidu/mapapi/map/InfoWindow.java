// Stand-in for the Baidu map and location SDK: a view shown above a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final View view;
	final LatLng position;
	final OnInfoWindowClickListener listener;

	public InfoWindow(View view, LatLng position, int yOffset) {
		this(view, position, yOffset, null);
	}

	public InfoWindow(View view, LatLng position, OnInfoWindowClickListener listener) {
		this(view, position, 0, listener);
	}

	public InfoWindow(View view, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
		this.view = view;
		this.position = position;
		this.listener = listener;
	}
}
