// Stand-in for the Baidu map and location SDK: the map of a MapView: overlays are kept in a list, status and listeners are stored.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMapClickListener onMapClickListener;
	private OnMarkerClickListener onMarkerClickListener;
	private InfoWindow infoWindow;
	private LatLng center;
	private float zoom = 12;
	private float maxZoom = 19;
	private float minZoom = 3;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public Projection getProjection() {
		return new Projection(this, mapView);
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
		zoom = Math.max(min, Math.min(max, zoom));
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	/** The overlays now on the map. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void clear() {
		overlays.clear();
		hideInfoWindow();
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		if (window.view != null) {
			if (window.listener != null) {
				final InfoWindow.OnInfoWindowClickListener l = window.listener;
				window.view.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						l.onInfoWindowClick();
					}
				});
			}
			mapView.addView(window.view);
		}
	}

	public void hideInfoWindow() {
		if (infoWindow != null && infoWindow.view != null) {
			mapView.removeView(infoWindow.view);
		}
		infoWindow = null;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			center = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
		}
	}

	LatLng getCenter() {
		return center;
	}

	float getZoom() {
		return zoom;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	/** The map is a plain view here, so it counts as loaded at once. */
	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		if (callback != null) {
			callback.onMapLoaded();
		}
	}
}
