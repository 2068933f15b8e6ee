/*
 * Shows a list of processing windows on a map, lets the user pick one, and can ask for a driving
 * route to it from the current location. onCreate reads the window list and flags from the Intent,
 * sets up the map, the route search and two pop-up views, then draws one marker per window and
 * selects the first one. Tapping a marker fills both the pop-up and the bottom panel from the
 * matching bean. Starting a route sets navigating, which makes startTimer post message 1 to the
 * handler every two seconds. The lifecycle methods stop that timer and pass pause, resume, save
 * and restore on to the map view.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.location.LocationHelper;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ViolationWinMapActivity extends WicityBaseCommenActivity implements
		OnClickListener {
	MapView mapView;
	MapController mapController;
	MyLocationOverlay myLocationOverlay;
	ViolationOverlay violationOverlay;
	private View popView = null;
	private View myPopView = null;
	private LinearLayout bottomLayout;
	private TextView popTitleText;
	private TextView popContentText;
	private Button guideButton;
	private TextView bottomTitleText;
	private TextView bottomContentText;
	private TextView addressText;
	private TextView phoneText;

	private List<ViolationWinDetailBean> violationWinList;
	private ViolationWinDetailBean selectedDetail;
	private GeoPoint selectedPoint;
	private LocationClient locationClient = null;
	/**
	 * Once a route is requested this stays true, so every later onResume restarts the refresh
	 * timer.
	 */
	private Boolean navigating = false;
	MKRoute route = null;
	MKSearch search = null;
	RouteOverlay routeOverlay = null;
	/**
	 * Filled from the "name" extra; shown as the title instead of the category when the "isDetail"
	 * extra is true.
	 */
	private String titleName = "";
	/**
	 * Comes from the "isNearly" extra and is cleared by the first marker tap, so only that first
	 * selection centres on the user instead of opening a pop-up.
	 */
	boolean isNearly = false;
	private Timer refreshTimer;
	private RefreshTimerTask refreshTask;
	GeoPoint mapCenter;
	List<OverlayItem> overlayItems;
	OverlayItem myLocationItem;

	/**
	 * 在地图上标出当前位置
	 */
	void drawMyLocation(GeoPoint point) {
		Drawable marker = getResources().getDrawable(
				R.drawable.parking_myloc_icon);
		// The overlay is built once and then emptied on each later call, so repeated fixes replace
		// the marker instead of stacking overlays.
		if (myLocationOverlay != null) {
			myLocationOverlay.removeAll();
		} else {
			myLocationOverlay = new MyLocationOverlay(marker, this, null);
			if (mapView.getOverlays() != null) {
				mapView.getOverlays().add(myLocationOverlay);
			}
		}
		overlayItems = new ArrayList<OverlayItem>();
		myLocationItem = new OverlayItem(point, "我的位置", "我的位置");
		myLocationItem.setMarker(marker);
		overlayItems.add(myLocationItem);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		myLocationOverlay.addItem(overlayItems);
		// The constructor leaves items null; createItem and size read the list given here.
		myLocationOverlay.setItems(overlayItems);
		if (isNearly) {
			mapController.animateTo(point);
			mapController.setCenter(point);
		}
		mapView.refresh();
	}

	/**
	 * Does nothing until a route has been requested. A cancelled Timer cannot be scheduled again,
	 * so a new one is made each time. The first run comes after 1000 ms and then every 2000 ms.
	 */
	private void startTimer() {
		if (navigating) {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer.purge();
			}
			refreshTimer = new Timer();
			refreshTask = new RefreshTimerTask();
			refreshTimer.schedule(refreshTask, 1000, 2000);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.parking_map_pop_guide:
		case R.id.map_text3:
			if (null == selectedPoint) {
				return;
			}
			// Drops the previous route so that only one route overlay is on the map at a time.
			if (routeOverlay != null) {
				mapView.getOverlays().remove(routeOverlay);
			}
			navigating = true;
			startTimer();
			showLoading("导航中");

			MKPlanNode startNode = new MKPlanNode();

			// Degrees are scaled to integer micro-degrees, e.g. latitude 29.563 becomes 29563000.
			startNode.pt = new GeoPoint((int) (LocationHelper.latitude * 1E6),
					(int) (LocationHelper.longitude * 1E6));
			MKPlanNode endNode = new MKPlanNode();
			endNode.pt = selectedPoint;
			// The result comes back through the listener registered with search in onCreate.
			search.drivingSearch("重庆", startNode, "重庆", endNode);
			break;
		case R.id.map_text4:
			// The number is taken from the phone text shown for the selected window, trimmed of
			// surrounding spaces.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phoneText.getText().toString().trim())));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance().init();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.violation_win_map_activity);
		ViolationTitle title = (ViolationTitle) findViewById(R.id.title);
		title.setComTitle("");
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		bottomLayout.setClickable(false);
		bottomTitleText = (TextView) findViewById(R.id.map_text1);
		bottomContentText = (TextView) findViewById(R.id.map_text2);

		addressText = (TextView) findViewById(R.id.map_text3);
		phoneText = (TextView) findViewById(R.id.map_text4);
		addressText.setOnClickListener(this);
		phoneText.setOnClickListener(this);

		// The list is created by the opening screen with the same key; with the "isNearly" extra
		// it is the nearby-window result.
		violationWinList = (List<ViolationWinDetailBean>) getIntent()
				.getSerializableExtra("vioWinList");
		titleName = getIntent().getStringExtra("name");
		isNearly = getIntent().getBooleanExtra("isNearly", false);
		if (violationWinList == null) {
			NewToast.makeToast(ViolationWinMapActivity.this, "参数丢失!", NewToast.SHOWTIME)
					.show();
			finish();
		}
		mapView = (MapView) findViewById(R.id.map);
		mapController = mapView.getController();
		mapView.setBuiltInZoomControls(false);
		mapController.setZoom(14);
		search = new MKSearch();
		search.init(WicityApplication.getInstance().getMapManager(),
				new RouteSearchListener(this));

		popView = super.getLayoutInflater().inflate(
				R.layout.violation_map_loc_pop, null);
		// Both pop-ups are children of the map view and start hidden. onTap later anchors them to
		// a GeoPoint with BOTTOM_CENTER.
		mapView.addView(popView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		popTitleText = (TextView) popView.findViewById(R.id.map_pop_text1);
		popContentText = (TextView) popView.findViewById(R.id.map_pop_text2);
		guideButton = (Button) popView.findViewById(R.id.parking_map_pop_guide);
		guideButton.setOnClickListener(this);
		popView.setVisibility(View.GONE);

		myPopView = super.getLayoutInflater().inflate(
				R.layout.violation_window_my_pop, null);
		mapView.addView(myPopView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		myPopView.setVisibility(View.GONE);
		drawViolationWins();
		// Posts message 1 once at once; the timer posts the same message again only while a route
		// is active.
		handler.sendEmptyMessage(1);
		LocalPageCountUtil.sendLocalPage(this, PageCodes.currentPageType,
				LocalPageCountUtil.getUrlData(getClass().getName(), "",
						"违章交通违法处理窗口地图"));
	}

	/**
	 * 画所有处理窗口
	 */
	private void drawViolationWins() {
		Drawable marker = getResources().getDrawable(
				R.drawable.parking_loc_icon);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());

		if (violationWinList != null) {
			double result_lat, result_lon;
			GeoPoint locgeopoint;
			OverlayItem locoverlayitem;
			// Items are added in list order, one per bean, so an item index is also an index into
			// violationWinList, which onTap relies on.
			List<OverlayItem> items = new ArrayList<OverlayItem>();
			for (int i = 0; i < violationWinList.size(); i++) {
				ViolationWinDetailBean violationWinBean = violationWinList
						.get(i);
				result_lat = violationWinBean.getLATITUDE();
				result_lon = violationWinBean.getLONGITUDE();
				locgeopoint = new GeoPoint((int) (result_lat * 1E6),
						(int) (result_lon * 1E6));
				locoverlayitem = new OverlayItem(locgeopoint,
						violationWinBean.getCONTENT_NAME(),
						violationWinBean.getCONTENT_NAME());
				locoverlayitem.setMarker(marker);
				items.add(locoverlayitem);
			}
			violationOverlay = new ViolationOverlay(marker,
					ViolationWinMapActivity.this, items);
			mapView.getOverlays().add(violationOverlay);
			violationOverlay.addItem(items);
			if (items.size() > 0) {
				// Selects the first window when there is one: it opens its pop-up, or centres on
				// the user when isNearly is set.
				violationOverlay.onTap(0);
			}
		}
	}

	/**
	 * Runs on the Timer thread and only posts to the handler, so any view work happens where the
	 * handler runs.
	 */
	final class RefreshTimerTask extends TimerTask {
		@Override
		public final void run() {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * 处理窗口图层
	 */
	final class ViolationOverlay extends ItemizedOverlay<OverlayItem> {
		private Drawable marker;
		private Context context;
		public List<OverlayItem> items;

		public ViolationOverlay(Drawable marker, Context context,
				List<OverlayItem> items) {
			super(marker, mapView);
			this.marker = marker;
			this.context = context;
			this.items = items;
		}

		@Override
		protected final OverlayItem createItem(int i) {
			return items.get(i);
		}

		@Override
		protected final boolean onTap(int index) {
			if (index >= 0) {
				GeoPoint pt = items.get(index).getPoint();
				selectedPoint = pt;
				if (isNearly) {
					// Centres on the last known user location instead of showing the pop-up for
					// this first selection.
					GeoPoint point = new GeoPoint(
							(int) (LocationHelper.latitude * 1E6),
							(int) (LocationHelper.longitude * 1E6));
					mapController.animateTo(point);
					popView.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.GONE);
					mapView.invalidate();
					isNearly = false;
				} else {
					mapView.updateViewLayout(popView, new MapView.LayoutParams(
							MapView.LayoutParams.WRAP_CONTENT,
							MapView.LayoutParams.WRAP_CONTENT, pt,
							MapView.LayoutParams.BOTTOM_CENTER));
					selectedDetail = violationWinList.get(index);
					// With the "isDetail" extra both titles show the passed name. Otherwise they
					// show the window's category.
					if (getIntent().getBooleanExtra("isDetail", false)) {
						popTitleText.setText(titleName);
						bottomTitleText.setText(titleName);
					} else {
						popTitleText.setText(selectedDetail.getCATEGORY_NAME());
						bottomTitleText.setText(selectedDetail
								.getCATEGORY_NAME());
					}

					popContentText.setText(selectedDetail.getCONTENT_NAME());
					bottomContentText.setText(selectedDetail.getCONTENT_NAME());

					addressText.setText(selectedDetail.getADDRESS());
					phoneText.setText(selectedDetail.getPHONE());

					popView.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					mapController.animateTo(pt);
				}
			} else {
				selectedPoint = null;
				popView.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
			}
			return true;
		}

		@Override
		public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
			// A tap anywhere on the map first clears the selection and hides the pop-up and panel,
			// then defers to the base class.
			selectedPoint = null;
			popView.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			return super.onTap(geoPoint, mapView);
		}

		@Override
		public final int size() {
			return items.size();
		}
	}

	/**
	 * 当前位置图层
	 */
	final class MyLocationOverlay extends ItemizedOverlay {
		private Drawable marker;
		private Context context;
		public List<OverlayItem> items;

		public MyLocationOverlay(Drawable marker, Context context,
				List<OverlayItem> items) {
			super(marker, mapView);
			this.marker = marker;
			this.context = context;
			// The list passed in is ignored; drawMyLocation supplies it later through setItems.
			this.items = null;
		}

		public final void setItems(List<OverlayItem> items) {
			this.items = items;
		}

		@Override
		protected final OverlayItem createItem(int i) {
			return items.get(i);
		}

		@Override
		protected final boolean onTap(int index) {
			if (index >= 0) {
				GeoPoint pt = items.get(index).getPoint();
				// Shows the "my location" pop-up above the tapped point and pans there. It is a
				// separate view from the window pop-up.
				mapView.updateViewLayout(myPopView, new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, pt,
						MapView.LayoutParams.BOTTOM_CENTER));
				myPopView.setVisibility(View.VISIBLE);
				mapController.animateTo(pt);
			} else {
				myPopView.setVisibility(View.GONE);
			}
			return true;
		}

		@Override
		public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
			myPopView.setVisibility(View.GONE);
			return super.onTap(geoPoint, mapView);
		}

		@Override
		public final int size() {
			return items.size();
		}
	}

	@Override
	protected void onDestroy() {
		if (mapView != null) {
			mapView.destroy();
		}
		// Paired with startLocation in onResume.
		LocationHelper.stopLocation();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		// Stops the periodic refresh while the screen is not visible; onResume builds a new timer
		// if a route is active.
		if (refreshTimer != null) {
			refreshTimer.cancel();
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
		// Location updates are restarted on every resume, so the coordinates read for routing and
		// centring stay current.
		LocationHelper.startLocation(getApplicationContext());
		if (mapView != null) {
			mapView.onResume();
		}
		startTimer();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	private Handler handler = new WinMapHandler(
			ViolationWinMapActivity.this);

}
