// Stand-in for the Baidu map and location SDK: a list of items on the old map API; taps reach onTap.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final ArrayList<Item> items = new ArrayList<Item>();
	protected final MapView mMapView;
	private final Drawable defaultMarker;

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mMapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void addItem(java.util.List<Item> list) {
		items.addAll(list);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	protected Item createItem(int index) {
		return items.get(index);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
