/*
 * Shows one place on a Baidu map, using coordinates, a name and an address taken from the
 * launching intent. onCreate checks those extras and, if they are valid, fills the labels, centres
 * and zooms the map on the point and adds a single marker overlay. A hidden popup with the name is
 * attached to the map; tapping the marker moves the popup onto it and shows it, and any other map
 * tap hides it. The lifecycle callbacks pass through to the MapView only when it was set up.
 */
package com.cmcc.wificity.cms.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户地图位置详情界面
 */
public class BMapMainActivity extends Activity {
	private TextView nameView;
	private TextView addressView;
	private MapView mapView;
	private MapController controller;
	private View popupView = null;
	private String poiName;
	private String poiAddress;
	/**
	 * Degrees as floats; 1000 is the default when an extra is missing and marks the coordinate as
	 * absent.
	 */
	float longitude;
	float latitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so whatever it sets up is ready when the layout inflates the
		// MapView.
		WicityApplication.getInstance_2().init();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cms_map_detail);
		this.longitude = getIntent().getFloatExtra("fLng", 1000);
		this.latitude = getIntent().getFloatExtra("fLat", 1000);
		poiName = getIntent().getStringExtra("strName");
		poiAddress = getIntent().getStringExtra("address");
		// A missing coordinate or a blank name only shows a toast: the views are not filled and
		// mapView stays null.
		if (!(longitude != 1000 && latitude != 1000)
				|| StringUtil.isNullOrWhitespaces(poiName)) {
			NewToast.makeToast(getApplicationContext(), "参数有误", NewToast.SHOWTIME).show();
		} else {
			nameView = (TextView) findViewById(R.id.name);
			addressView = (TextView) findViewById(R.id.address);
			nameView.setText(poiName);
			addressView.setText(poiAddress);
			mapView = (MapView) findViewById(R.id.bmap_pre_map);
			controller = mapView.getController();
			drawPlace(longitude, latitude, poiName);
			// Inflated once, added with no geo point and a top-left anchor, and hidden; onTap
			// later moves it to the marker.
			popupView = super.getLayoutInflater().inflate(R.layout.popview,
					null);
			mapView.addView(popupView, new MapView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.TOP_LEFT));
			TextView tvName_map_pop = (TextView) popupView
					.findViewById(R.id.tvName_map_pop);
			tvName_map_pop.setText(poiName);
			popupView.setVisibility(View.GONE);
		}
	}

	private void drawPlace(float longitude, float latitude, String poiName) {
		// 设置地图缩放级别和中心位置
		controller.setZoom(20.0F);
		List<OverlayItem> OverlayItems = new ArrayList<OverlayItem>();
		// GeoPoint takes whole microdegrees: latitude 30.5 and longitude 114.25 become 30500000
		// and 114250000, and the int cast drops anything past the sixth decimal.
		GeoPoint point = new GeoPoint((int) (latitude * 1E06),
				(int) (longitude * 1E06));
		mapView.getController().animateTo(point);
		OverlayItem item1 = new OverlayItem(point, null, poiName);
		OverlayItems.add(item1);

		Drawable baoDrawable = BMapMainActivity.this.getResources()
				.getDrawable(R.drawable.predetermine_shops_flag);
		// A Drawable draws inside its bounds, so they are set to its own size before the overlay
		// uses it as the marker.
		baoDrawable.setBounds(0, 0, baoDrawable.getIntrinsicWidth(),
				baoDrawable.getIntrinsicHeight());
		OverItemT mOverlay = new OverItemT(baoDrawable,
				BMapMainActivity.this, OverlayItems);
		mOverlay.addItem(OverlayItems);
		mapView.getOverlays().add(mOverlay);
	}

	@Override
	protected void onDestroy() {
		// mapView is null when the intent data was rejected, which is why each lifecycle override
		// checks it.
		if (mapView != null)
			mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mapView != null)
			mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapView != null)
			mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (mapView != null)
			mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null)
			mapView.onSaveInstanceState(outState);
	}

	// 定义一个ItemizedOverlay子类，重写onTap方法，响应点击事件。
	class OverItemT extends ItemizedOverlay<OverlayItem> {
		/**
		 * Source for createItem and size, so the list passed to the constructor is what the
		 * overlay shows.
		 */
		public List<OverlayItem> items;
		private Drawable marker;
		private Context context;

		public OverItemT(Drawable marker, Context context, List<OverlayItem> data) {
			super(marker, mapView);
			this.marker = marker;
			this.context = context;
			this.items = data;
		}

		@Override
		protected OverlayItem createItem(int index) {
			return items.get(index);
		}

		@Override
		public int size() {
			return items.size();
		}

		/**
		 * Moves the shared popup to the tapped item's point, anchored at its bottom centre so it
		 * sits above the marker, shows it and returns true to consume the tap.
		 */
		@Override
		protected boolean onTap(int index) {
			GeoPoint pt = items.get(index).getPoint();
			mapView.updateViewLayout(popupView, new MapView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, pt,
					MapView.LayoutParams.BOTTOM_CENTER));
			popupView.setVisibility(View.VISIBLE);
			return true;
		}

		/**
		 * Any tap on the map hides the popup first, before the base class handles the tap.
		 */
		@Override
		public boolean onTap(GeoPoint point, MapView view) {
			popupView.setVisibility(View.GONE);
			return super.onTap(point, view);
		}
	}
}
