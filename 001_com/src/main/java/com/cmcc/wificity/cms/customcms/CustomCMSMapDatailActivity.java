/*
 * Shows one content item as a marker on a Baidu map. onCreate reads the item and a zoom level from
 * the launching intent, centres the map on the item's coordinates and adds a single-marker
 * overlay. It also fills in the name and address labels. The inner overlay shares the map view and
 * a pop-up view with the activity: tapping the marker shows the pop-up at that point, and tapping
 * the map hides it. The lifecycle overrides pass pause, resume, destroy and saved state on to the
 * map view.
 */
package com.cmcc.wificity.cms.customcms;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;

import java.util.ArrayList;
import java.util.List;

public class CustomCMSMapDatailActivity extends Activity{
	private MapView mapView;
	private CustomCMSItemBean item;
    private MapController mapController;
    private View popView = null;
    private TextView nameView;
    private TextView addressView;
    /**
     * Default zoom, also used when the intent's value is outside 1..20.
     */
    private int zoomLevel = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	WicityApplication.getInstance_2().init();
    	this.setContentView(R.layout.cms_map_detail);
    	// The intent must carry the item under "bean", with longitude and latitude strings that
    	// Float.parseFloat accepts, because the following lines use it directly.
    	item = (CustomCMSItemBean)this.getIntent().getSerializableExtra("bean");
    	zoomLevel = this.getIntent().getIntExtra("zoomlevel", 20);
    	// A value of 0 or 25 becomes 20, while 15 is kept.
    	if(zoomLevel <= 0 || zoomLevel > 20){
    		zoomLevel = 20;
    	}
    	nameView = (TextView)findViewById(R.id.name);
		addressView = (TextView)findViewById(R.id.address);
    	this.mapView=(MapView) this.findViewById(R.id.bmap_pre_map);
    	mapController = mapView.getController();
		float longitude = Float.parseFloat(item.getLongitude());
		float latitude = Float.parseFloat(item.getLatitude());
		//初始化动态地图
		mapController.setZoom(zoomLevel);
		List<OverlayItem> points = new ArrayList<OverlayItem>();
		// GeoPoint takes integer microdegrees, so a latitude of 30.5 becomes 30500000; the
		// latitude comes first and the longitude second.
		GeoPoint point = new GeoPoint((int) (latitude * 1e6),
				(int) (longitude * 1e6));
		mapView.getController().animateTo(point);
		points.add(new OverlayItem(point, null, item.getName()));
		Drawable marker = this.getResources().getDrawable(R.drawable.predetermine_shops_flag);
		// The marker's size comes from its intrinsic width and height, starting at the origin.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker
				.getIntrinsicHeight());
		ShopOverlay shopOverlay = new ShopOverlay(marker, this,points);
		shopOverlay.addItem(points);
		mapView.getOverlays().add(shopOverlay);
		// The pop-up is inflated once and added with no geo point. It stays hidden until a marker
		// tap moves it onto that marker's point.
		popView = super.getLayoutInflater().inflate(
				R.layout.popview, null);
		mapView.addView(popView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				null, Gravity.TOP | Gravity.LEFT));
		popView.setVisibility(View.GONE);
		 mapView.refresh();
		 nameView.setText(item.getName());
		 // The item's place is used when its address is empty, and the address label is hidden
		 // when both are empty.
		 String address = TextUtils.isEmpty(item.getAddress()) ? item.getPlace() : item.getAddress();
		 if(TextUtils.isEmpty(address)){
			 addressView.setVisibility(View.GONE);
		 }else{
			 addressView.setText(address);
		 }
    }
    @Override
	protected void onDestroy() {
		if (mapView != null) {
			mapView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause(); // 暂停地图的一切服务
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		mapView.onSaveInstanceState(savedInstanceState);
	}
	/**
	 * Serves items from the list it was given: size and createItem read that list by index.
	 */
	final class ShopOverlay extends ItemizedOverlay<OverlayItem> {
		private Drawable marker;
		private Context context;
		public List<OverlayItem> items;

		public ShopOverlay(Drawable marker, Context context,
				List<OverlayItem> itemList) {
			super(marker,mapView);
			this.marker = marker;
			this.context = context;
			this.items = itemList;
		}
		@Override
		protected final OverlayItem createItem(int i) {
			return items.get(i);
		}
		@Override
		public final int size() {
			return items.size();
		}
		/**
		 * Re-anchors the pop-up at the tapped item's point, aligned bottom and centred
		 * horizontally, then shows it. Returning true consumes the tap.
		 */
		@Override
		protected final boolean onTap(int i) {
			GeoPoint point = items.get(i).getPoint();
			mapView.updateViewLayout(popView, new MapView.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					point, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			popView.setVisibility(View.VISIBLE);
			return true;
		}
		@Override
		public final boolean onTap(GeoPoint p, MapView mapview) {
			popView.setVisibility(View.GONE);
			return super.onTap(p, mapview);
		}
	}
}
