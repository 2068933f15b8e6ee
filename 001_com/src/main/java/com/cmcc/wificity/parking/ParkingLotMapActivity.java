/*
 * Shows the lots passed in the "parkinglots" extra as markers on a Baidu MapView. Tapping a marker
 * opens a popup with the lot's name, free and total spaces, a toggle for saving it, sharing, and
 * driving guidance. Lots with null or zero coordinates get no marker, and markedLots is kept in
 * step with the overlay items so that a tap index maps back to its lot. The guide button sets
 * guiding, starts a Timer that posts message 1 to MapHandler every two seconds, and asks MKSearch
 * for a driving route whose result arrives at SearchListener. onPause cancels the timer, and
 * onResume starts a new one while guiding is true.
 */
package com.cmcc.wificity.parking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.collect.ParkingCollectDbHelper;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 地图导航
 */
public class ParkingLotMapActivity extends WicityBaseCommenActivity implements View.OnClickListener {

	MapView mapView;
	private MapController mapController;
	private TextView titleView;
	private TextView contentView;
	private TextView leftView;
	private TextView totalView;
	private ImageButton collectButton;
	private List<ParkingLot> lots;
	/**
	 * Holds the same lots in the same order as the LotOverlay items, so item i on the map is
	 * markedLots.get(i).
	 */
	private List<ParkingLot> markedLots = new ArrayList<ParkingLot>();
	private String type;
	private String lotName;
	/**
	 * Set by LotOverlay.onTap; the collect and share buttons act on it.
	 */
	private ParkingLot selectedLot;
	private ImageButton backButton;
	private ImageButton homeButton;
	private Button shareButton;
	private Button guideButton;
	private Timer timer;
	private RefreshTask refreshTask;
	/**
	 * Set to true only by the guide button; nothing in this class clears it, so each resume starts
	 * the refresh timer again after guidance begins.
	 */
	private Boolean guiding = false;

	/**
	 * Non-null only while a lot popup is open; the guide button does nothing without it.
	 */
	private GeoPoint selectedPoint;

	/**
	 * 刷新任务
	 */
	final class RefreshTask extends TimerTask {
		@Override
		public final void run() {
			// Runs on the Timer's thread, so it only posts message 1 and leaves any map work to
			// the handler.
			handler.sendEmptyMessage(1);
		}
	}

	GeoPoint myLocation;
	OverlayItem myLocationItem;
	List<OverlayItem> myLocationItems;

	private View popupView = null;
	private View locPopupView = null;

	private Handler handler = new MapHandler(this);

	LotOverlay lotOverlay;

	MyLocationOverlay myLocationOverlay;

	MKRoute route = null;
	MKSearch search = null;
	RouteOverlay routeOverlay = null;// 用于显示驾车路线

	// 显示我的位置标注
	static void showMyLocation(ParkingLotMapActivity activity) {
		Drawable marker = activity.getResources().getDrawable(R.drawable.parking_myloc_icon);
		if (activity.myLocationOverlay != null) {
			activity.myLocationOverlay.onTap(-1);
			activity.myLocationOverlay.removeAll();
		}
		else {
			activity.myLocationOverlay = activity.new MyLocationOverlay(marker, activity, null);
			if (activity.mapView.getOverlays() != null) {
				activity.mapView.getOverlays().add(activity.myLocationOverlay);
			}
		}
		activity.myLocationItems = new ArrayList<OverlayItem>();
		activity.myLocationItem = new OverlayItem(activity.myLocation, "我的位置", "我的位置");
		activity.myLocationItem.setMarker(marker);
		activity.myLocationItems.add(activity.myLocationItem);
		// Bounds are given at the drawable's intrinsic size so the marker draws at its natural
		// dimensions.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		activity.myLocationOverlay.addItem(activity.myLocationItems);
		// MyLocationOverlay starts with a null item list; after this call createItem and size read
		// the new one-item list.
		activity.myLocationOverlay.setItems(activity.myLocationItems);
	}

	/**
	 * Does nothing unless guiding. It cancels any earlier timer so only one runs, then schedules
	 * the first tick after 1000 ms and later ticks every 2000 ms; a new Timer is needed because a
	 * cancelled one cannot be scheduled again.
	 */
	private void startRefreshTimer() {
		if (guiding) {
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			timer = new Timer();
			refreshTask = new RefreshTask();
			timer.schedule(refreshTask, 1000, 2000);
		}
	}

	@Override
	public void finish() {
		super.finish();
		ParkingMainActivity.activityList.remove(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.parking_btn_back:
			finish();
			break;
		case R.id.parking_btn_home:

			ParkingMainActivity.backMain();
			break;
		case R.id.parking_map_pop_btn_collect:
			if (selectedLot != null) {
				// Saved state is keyed by lot name plus area id; the button icon is switched to
				// match the new state after the insert or delete.
				boolean collected = ParkingCollectDbHelper.getInstance(this).isCollected(selectedLot.getName(),
						selectedLot.getAreaid());
				// 已收藏则取消收藏，否则收藏
				if (collected) {
					ParkingCollectDbHelper.getInstance(this).deleteCollect(selectedLot.getName(), selectedLot.getAreaid());
					collectButton.setImageResource(R.drawable.parking_nocollect_selector);
				}
				else {
					ParkingCollectDbHelper.getInstance(this).insertCollect(selectedLot.getName(), selectedLot.getAreaid(),
							selectedLot.getTotal(), selectedLot.getLeft());
					collectButton.setImageResource(R.drawable.parking_collect_selector);
				}

			}
			break;
		case R.id.parking_map_pop_share:
			ParkingHelper.shareLot(selectedLot, this);
			break;
		case R.id.parking_map_pop_guide:
			if (selectedPoint != null) {
				// Removes the previous route overlay so that only one route is drawn after a
				// repeated guide tap.
				if (routeOverlay != null) {
					mapView.getOverlays().remove(routeOverlay);
				}
				guiding = true;
				startRefreshTimer();
				showMessage("导航中");
				// 第一个节点
				MKPlanNode start = new MKPlanNode();
				// GeoPoint takes integer microdegrees: for example, a latitude of 29.5 becomes
				// 29500000, and the int cast truncates any fraction toward zero.
				start.pt = new GeoPoint((int) (ParkingHelper.latitude * 1E6), (int) (ParkingHelper.longitude * 1E6));

				MKPlanNode end = new MKPlanNode();
				end.pt = selectedPoint;

				search.drivingSearch("重庆", start, "重庆", end);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application's init runs before the layout containing the MapView is inflated.
		WicityApplication.getAppInstance().init();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ParkingMainActivity.activityList.add(this);
		setContentView(R.layout.parking_map);
		// Unchecked cast of the extra; a missing extra leaves lots null, and the map then shows no
		// lot markers.
		lots = (List<ParkingLot>) getIntent().getSerializableExtra("parkinglots");
		type = getIntent().getStringExtra("type");
		lotName = getIntent().getStringExtra("name");
		titleView = (TextView) findViewById(R.id.parking_title_name);
		titleView.setText(lotName);
		backButton = (ImageButton) findViewById(R.id.parking_btn_back);
		homeButton = (ImageButton) findViewById(R.id.parking_btn_home);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.parking_map);
		mapController = mapView.getController();
		// 比例
		if ("list".equals(type)) {
			mapController.setZoom(15.0F);
		}
		else {
			mapController.setZoom(20.0F);
		}
		mapView.setBuiltInZoomControls(true);

		// 初始化检索对象
		search = new MKSearch();
		// 注册路径搜索结果监听事件
		search.init(WicityApplication.getAppInstance().getMapManager(), new SearchListener(this));

		// 标注弹出窗
		popupView = super.getLayoutInflater().inflate(R.layout.parking_map_pop, null);
		// Both popups are added once, hidden and unanchored; the overlays' onTap later moves them
		// to a tapped point with BOTTOM_CENTER alignment.
		mapView.addView(popupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.TOP_LEFT));

		contentView = (TextView) popupView.findViewById(R.id.parking_map_pop_content);
		leftView = (TextView) popupView.findViewById(R.id.parking_map_pop_left);
		totalView = (TextView) popupView.findViewById(R.id.parking_map_pop_total);
		collectButton = (ImageButton) popupView.findViewById(R.id.parking_map_pop_btn_collect);
		shareButton = (Button) popupView.findViewById(R.id.parking_map_pop_share);
		guideButton = (Button) popupView.findViewById(R.id.parking_map_pop_guide);
		shareButton.setOnClickListener(this);
		guideButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		popupView.setVisibility(View.GONE);

		// 定位弹出窗
		locPopupView = super.getLayoutInflater().inflate(R.layout.parking_map_loc_pop, null);
		mapView.addView(locPopupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.TOP_LEFT));
		locPopupView.setVisibility(View.GONE);

		Drawable marker1 = getResources().getDrawable(R.drawable.parking_loc_icon);
		marker1.setBounds(0, 0, marker1.getIntrinsicWidth(), marker1.getIntrinsicHeight());

		// 添加停车场标注覆盖物
		if (lots != null) {
			List<OverlayItem> items = new ArrayList<OverlayItem>();
			for (int i = 0; i < lots.size(); i++) {
				ParkingLot lot = lots.get(i);
				// Example: lots [A at (0,0), B at (29.5,106.5)] produce one item for B and
				// markedLots [B], so overlay index 0 means B.
				if (lot.getLat() != null && lot.getLng() != null && lot.getLat() != 0 && lot.getLng() != 0) {
					GeoPoint point = new GeoPoint((int) (lot.getLat() * 1E6), (int) (lot.getLng() * 1E6));

					OverlayItem overlayItem = new OverlayItem(point, lot.getName(), lot.getName());
					overlayItem.setMarker(marker1);
					items.add(overlayItem);
					markedLots.add(lot);
				}
			}
			lotOverlay = new LotOverlay(marker1, this, items);
			mapView.getOverlays().add(lotOverlay);
			lotOverlay.addItem(items);
			// 显示默认项弹出窗
			if (items.size() > 0) {
				// Opens the popup for the first marked lot so the screen starts with a selection.
				lotOverlay.onTap(0);
			}
		}
		
		LocalPageCountUtil.sendLocalPage(this, "YOUR_APP_ID",
				LocalPageCountUtil.getUrlData(getClass().getName(), "", "地图"));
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
			mapView.onPause();
		}
		// Cancelling here stops the refresh ticks while the screen is hidden; onResume schedules a
		// fresh Timer.
		if (timer != null) {
			timer.cancel();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// MapView state is saved and restored through the activity's bundle in these two
		// overrides.
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		ParkingHelper.startLocation(this);
		startRefreshTimer();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * Overlay for the user's own position; its items stay null until showMyLocation calls
	 * setItems.
	 */
	final class MyLocationOverlay extends ItemizedOverlay {
		private Drawable drawable;
		private Context context;
		public List<OverlayItem> items;

		public MyLocationOverlay(Drawable drawable, Context context, List<OverlayItem> items) {
			super(drawable, mapView);
			this.drawable = drawable;
			this.context = context;
			this.items = null;
		}

		public final void setItems(List<OverlayItem> items) {
			this.items = items;
		}

		@Override
		protected final OverlayItem createItem(int index) {
			return items.get(index);
		}

		@Override
		protected final boolean onTap(int index) {
			if (index >= 0) {
				GeoPoint geoPoint = items.get(index).getPoint();
				mapView.updateViewLayout(locPopupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, geoPoint,
						MapView.LayoutParams.BOTTOM_CENTER));
				locPopupView.setVisibility(View.VISIBLE);
				mapController.animateTo(geoPoint);
			}
			else {
				locPopupView.setVisibility(View.GONE);
			}
			return true;
		}

		@Override
		public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
			locPopupView.setVisibility(View.GONE);
			return super.onTap(geoPoint, mapView);
		}

		@Override
		public final int size() {
			return items.size();
		}
	}

	final class LotOverlay extends ItemizedOverlay<OverlayItem> {

		private Drawable drawable;
		private Context context;
		public List<OverlayItem> items;

		public LotOverlay(Drawable drawable, Context context, List<OverlayItem> items) {
			super(drawable, mapView);
			this.drawable = drawable;
			this.context = context;
			this.items = items;
		}

		@Override
		protected final OverlayItem createItem(int index) {
			return items.get(index);
		}

		/**
		 * Fills the popup from markedLots at the same index and sets the collect icon from the
		 * database, so the icon reflects the saved state each time the popup opens.
		 */
		@Override
		protected final boolean onTap(int index) {

			if (index >= 0) {
				GeoPoint geoPoint = items.get(index).getPoint();
				selectedPoint = geoPoint;
				mapView.updateViewLayout(popupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, geoPoint,
						MapView.LayoutParams.BOTTOM_CENTER));
				selectedLot = markedLots.get(index);
				contentView.setText(selectedLot.getName());
				leftView.setText("剩余 " + selectedLot.getLeft());
				totalView.setText("/总共 " + selectedLot.getTotal());
				// 是否已收藏
				boolean collected = ParkingCollectDbHelper.getInstance(ParkingLotMapActivity.this).isCollected(selectedLot.getName(),
						selectedLot.getAreaid());
				if (collected) {
					collectButton.setImageResource(R.drawable.parking_collect_selector);
				}
				else {
					collectButton.setImageResource(R.drawable.parking_nocollect_selector);
				}
				popupView.setVisibility(View.VISIBLE);
				mapController.animateTo(geoPoint);
			}
			else {
				// A negative index clears the selection and hides the popup, which also disables
				// the guide button.
				selectedPoint = null;
				popupView.setVisibility(View.GONE);
				contentView.setText("");
			}
			return true;
		}

		@Override
		public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
			selectedPoint = null;
			popupView.setVisibility(View.GONE);
			contentView.setText("");
			return super.onTap(geoPoint, mapView);
		}

		@Override
		public final int size() {
			return items.size();
		}
	}
}
