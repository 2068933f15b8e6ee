/*
 * Shows one cinema as a marker on a map. onCreate takes the latitude and longitude from the intent
 * extras, keeping the field defaults when they are absent. It zooms to level 16, adds the marker
 * and centres the map on it. The same location goes to a MapLoadedCallback. The cinema name is
 * used as the screen title, and name and address fill an inflated info view. The resume, pause and
 * destroy lifecycle calls are forwarded to the MapView, and the marker bitmap is recycled once the
 * activity is destroyed.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.PageAccessLog;

public class CinemaMapActivity extends MovieBaseActivity implements View.OnClickListener {
	private final static String TAG = CinemaMapActivity.class.getSimpleName();
	MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Fallback coordinates, used only when the intent carries no latitude or longitude extra.
	 */
	private double latitude = 29.529804;
	private double longitude = 106.577015;

	private Marker marker;
	BitmapDescriptor markerIcon;
	
	View infoWindowView;
	
	boolean isFirstLoad = true;

	private TextView titleView;
	
	View backButton;
	
	private TextView infoNameView;
	private TextView infoAddressView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog.logPageAccess(getActivity(), "<APP_ID>", 
				PageAccessLog.joinFields(getClass().getName(), "", "看电影地图显示"));
		setContentView(R.layout.cinema_map);
		
		
		markerIcon = BitmapDescriptorFactory
				.fromBitmap(BitmapFactory.decodeResource(
						getActivity().getResources(),
						R.drawable.movie_overlay_icon));

		Intent intent = getIntent();
		latitude = intent.getDoubleExtra("latitude", latitude);
		longitude = intent.getDoubleExtra("longitude", longitude);

		titleView = (TextView) findViewById(R.id.webtitle_title);
		titleView.setText(intent.getStringExtra("cinema_name"));
		
		// The info view is inflated without a parent and filled with the same name and address
		// extras; this method does not attach it to the map.
		infoWindowView =  LayoutInflater.from(getActivity()).inflate(R.layout.cinema_mapinfo, null);
		infoNameView = (TextView) infoWindowView.findViewById(R.id.cinema_name);
		infoAddressView = (TextView) infoWindowView.findViewById(R.id.cinema_address);
		
		infoNameView.setText(intent.getStringExtra("cinema_name"));
		infoAddressView.setText(intent.getStringExtra("cinema_address"));
		
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		/*-- 设置百度地图 --*/
		mapView = (MapView) findViewById(R.id.cinema_bmapView);
		baiduMap = mapView.getMap();
		// Zoom and centre are applied as two separate status updates. Centring after adding the
		// marker puts the marker in the middle of the view.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
		baiduMap.setMapStatus(msu);

		final LatLng location = new LatLng(latitude, longitude);
		MarkerOptions option = new MarkerOptions()
				.position(location).icon(markerIcon)
				.zIndex(9).title("放松放松方法");
		marker = (Marker) baiduMap.addOverlay(option);

		msu = MapStatusUpdateFactory.newLatLng(location);
		baiduMap.setMapStatus(msu);

		baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this, location));

	}

	@Override
	public void onResume() {
		// The MapView needs these lifecycle calls forwarded to it, so it resumes and pauses
		// together with the activity.
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		// The view reference is cleared once the map has been destroyed.
		mapView = null;
		super.onDestroy();
		
		markerIcon.recycle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
}
