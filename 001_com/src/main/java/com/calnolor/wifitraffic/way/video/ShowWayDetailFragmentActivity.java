/*
 * Shows road-condition pages for a list of crossings in a ViewPager, with per-page video, collect
 * (favourite) buttons and navigation. onCreate reads the launch bundle and the crossing list held
 * by the application, sizes the buttons, then calls getRoadConditionData, which shows a progress
 * dialog and posts a JSON query for one crossing with a QueryCallback. refresh rebuilds the
 * per-crossing collect and page-state maps, attaches the adapter and selects the page whose id
 * matches crossingId. Video start and stop tasks all go through one single-thread executor, so
 * they run one at a time in the order submitted. Orientation changes switch fullscreen on or off
 * and pass the display rotation to the current page's fragment.
 */
package com.calnolor.wifitraffic.way.video;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.app.AppState;
import com.obvalin.wifitraffic.way.net.HttpRequester;
import com.obvalin.wifitraffic.way.bean.AreaInfo;
import com.obvalin.wifitraffic.way.bean.RoadCondition;
import com.obvalin.wifitraffic.way.bean.WayInfo;
import com.obvalin.wifitraffic.way.util.CollectDao;
import com.obvalin.wifitraffic.way.util.DatabaseHelper;
import com.obvalin.wifitraffic.way.util.TimeStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowWayDetailFragmentActivity extends FragmentActivity implements WayDetailListener {
	private ProgressDialog progressDialog;
	private Button prevButton, mapButton, nextButton;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private String crossingName;
	private TimeStore timeStore;
	private HttpRequester requester;
	List<RoadCondition> roadConditions;
	TextView crossingNameView;// 地图上路口名称显示
	public String areaName, areaId;
	String crossingId;
	Button collectButton;// 收藏按钮
	/**
	 * One single-entry map per crossing index; the key is the index as a string, e.g. "2", and the
	 * value is what checkCollect returned for that index when refresh last ran.
	 */
	List<Map<String, Boolean>> collectStates;// 收藏状态列表
	CollectDao collectDao;
	ViewPager viewPager;
	RoadPagerAdapter pagerAdapter;
	/**
	 * When 1, the screen is locked to portrait and onConfigurationChanged returns at once; the
	 * value is also passed as a string to the collect query, so favourites are stored per type.
	 */
	int roadConditType = 0;
	private SensorEventListener sensorListener = new SensorListener(this);
	private SensorManager sensorManager;
	@SuppressLint("HandlerLeak")
	Handler handler = new MessageHandler(this);

	/**
	 * Selects which entry of wayInfoList the network query in getRoadConditionData uses; it starts
	 * at 0.
	 */
	int crossIndex = 0;
	List<WayInfo> wayInfoList;
	private int gridIndex = 1;
	volatile int refreshIndex = 0;
	private View videoContainer;
	public static final int CROSS_FROM = 4;// 从其他地图中点击路口跳转
	public static final int NEAR_CROSS_FROM = 5;// 从附近地图中点击路口跳转
	public int whichFrom = CROSS_FROM;// 标记是哪个地图跳转过来的

	boolean isPortrait = true;// 是否竖屏
	/**
	 * Keyed by pager position; wrapped as synchronized so that single get and put calls from
	 * different threads do not corrupt the map.
	 */
	Map<Integer, RoadConditionFragment> fragments = Collections
			.synchronizedMap(new HashMap<Integer, RoadConditionFragment>());
	/**
	 * Holds one entry per crossing, each reset to 0 by refresh; onStop uses its size as the number
	 * of positions to pause.
	 */
	Map<Integer, Integer> pageStates = Collections.synchronizedMap(new HashMap<Integer, Integer>());
	
	static{
		// Runs once when the class is first initialized, so these native libraries are loaded
		// before any instance exists; a library that cannot be found throws UnsatisfiedLinkError
		// here.
		System.loadLibrary("avutil-54");
		System.loadLibrary("avcodec-56");
		System.loadLibrary("avformat-56");
		System.loadLibrary("swscale-3");
		System.loadLibrary("encodeclient");
	}
	ExecutorService executor;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 解除背景回调并移除子视图
	 * 
	 * @param view
	 */
	private void recycleViews(View view) {
		// Clearing the drawable callback drops the drawable's reference back to the view; children
		// are recursed into and then removed, but AdapterView is skipped because its
		// removeAllViews throws UnsupportedOperationException.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			if (!(view instanceof AdapterView)) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
				return;
			}
		}
	}

	/** 得到areaId */
	public String getAreaId() {
		return areaId;
	}

	/** 得到areaName */
	public String getAreaName() {
		return areaName;
	}

	/** 得到crossingId */
	public String getCrossingId() {
		return crossingId;
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (roadConditType == 1) {
			return;
		}
		// Kept in a field so the same rotation value is handed to the fragment in either
		// orientation branch.
		rotation = getWindowManager().getDefaultDisplay().getRotation();
		int position = viewPager.getCurrentItem();
		System.out.println("orientation change: " + rotation);
		RoadConditionFragment fragment = fragments.get(position);
		// Landscape sets FLAG_FULLSCREEN and hides the video container; portrait clears the flag
		// and shows the container again.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			WindowManager.LayoutParams params = this.getWindow().getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			this.getWindow().setAttributes(params);
			videoContainer.setVisibility(View.GONE);
			isPortrait = false;
			fragment.setRotation(rotation);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			WindowManager.LayoutParams params = this.getWindow().getAttributes();
			params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			this.getWindow().setAttributes(params);
			videoContainer.setVisibility(View.VISIBLE);
			isPortrait = true;
			fragment.setRotation(rotation);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_road_detail12);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		executor = Executors.newSingleThreadExecutor();
		// The "collect" bundle extra must be present; a missing extra gives null and the next line
		// throws.
		Bundle bundle = getIntent().getBundleExtra("collect");
		areaId = bundle.getString("areaId");
		areaName = bundle.getString("areaName");
		crossingName = bundle.getString("crossingName");
		crossingId = bundle.getString("crossingId");
		roadConditType = bundle.getInt("roadConditType");
		gridIndex = bundle.getInt("whichGrid");
		wayInfoList = ((WicityApplication) this.getApplication()).getTempWayInfoList();
		// Finishing here happens before any view is looked up, so the rest of onCreate relies on
		// this list being non-null.
		if (wayInfoList == null) {
			finish();
			return;
		}
		videoContainer = findViewById(R.id.liveview_container);
		videoContainer.setVisibility(View.VISIBLE);
		collectStates = new ArrayList<Map<String, Boolean>>();
		timeStore = new TimeStore(this);
		roadConditions = new ArrayList<RoadCondition>();
		collectDao = new CollectDao(this);
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
			imageLoader.init(config);
		}
		prevButton = (Button) this.findViewById(R.id.button_prev_id);
		// Each button is a square one thirteenth of the display width and the name text seven
		// thirteenths; for a 1080 px display the buttons are 1080/13 = 83 px and the text 7560/13
		// = 581 px, so four buttons and the text fill 11/13 of the width.
		int buttonWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		prevButton.getLayoutParams().width = buttonWidth / 13;
		prevButton.getLayoutParams().height = buttonWidth / 13;
		prevButton.setOnClickListener(new PrevClickListener(this));

		nextButton = (Button) this.findViewById(R.id.button_next_id);
		nextButton.getLayoutParams().width = buttonWidth / 13;
		nextButton.getLayoutParams().height = buttonWidth / 13;
		nextButton.setOnClickListener(new NextClickListener(this));

		crossingNameView = (TextView) this.findViewById(R.id.crossname_text_id);
		crossingNameView.setWidth(buttonWidth * 7 / 13);
		crossingNameView.setText(crossingName);
		collectButton = (Button) this.findViewById(R.id.button_collect_id);
		collectButton.getLayoutParams().width = buttonWidth / 13;
		collectButton.getLayoutParams().height = buttonWidth / 13;
		collectButton.setOnClickListener(new CollectClickListener(this));
		mapButton = (Button) this.findViewById(R.id.button_map_id);
		mapButton.getLayoutParams().width = buttonWidth / 13;
		mapButton.getLayoutParams().height = buttonWidth / 13;
		mapButton.setOnClickListener(new MapClickListener(this));

		viewPager = (ViewPager) this.findViewById(R.id.vp_road_detail_id);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setOnTouchListener(new PagerTouchListener(this));

		pagerAdapter = new RoadPagerAdapter(this, getSupportFragmentManager());
		if (roadConditType == 1) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		getRoadConditionData(roadConditType);
	}

	@Override
	protected void onDestroy() {
		// Teardown order: dismiss the dialog, empty the conditions, strip the pager's views,
		// detach the adapter, clear both image caches, then shutdownNow, which interrupts a
		// running video task and drops any queued ones.
		hideProgress();
		clearListRoadConditionInfo();
		recycleViews(findViewById(R.id.vp_road_detail_id));
		pagerAdapter = null;
		if (viewPager != null) {
			viewPager.setAdapter(null);
		}
		imageLoader.clearMemoryCache();
		imageLoader.clearDiscCache();
		executor.shutdownNow();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("fragact stop");
		// Goes over positions 0 to size-1 of pageStates; positions with no fragment in the map are
		// skipped.
		for (int m = 0; m < pageStates.size(); m++) {
			RoadConditionFragment fragment = fragments.get(m);
			if (fragment != null) {
				fragment.pause();
			}
		}
	}

	public void pageBack() {
		if (viewPager != null) {
			int index = viewPager.getCurrentItem();
			// Going back from the first page closes the screen; otherwise it moves to the
			// previous page.
			if (index == 0) {
				finish();
			} else {
				viewPager.setCurrentItem(index - 1);
			}
		}

	}

	public void refresh() {
		System.out.println("refresh pager");
		collectStates.clear();
		// checkCollect also sets the collect button's background on each call, so after this loop
		// the button shows the last crossing's state until setViewPager calls it again for the
		// chosen page.
		for (int m = 0; m < wayInfoList.size(); m++) {
			Map<String, Boolean> map = new HashMap<String, Boolean>();
			map.put("" + m, checkCollect(m));
			collectStates.add(map);
		}
		pageStates.clear();
		for (int m = 0; m < wayInfoList.size(); m++) {
			pageStates.put(m, 0);
		}

		if (wayInfoList.size() > 0) {
			for (int i = 0; i < wayInfoList.size(); i++) {
				String crossingId1 = wayInfoList.get(i).id;
				// The adapter is attached only when some crossing's id matches crossingId; if none
				// matches, the pager is left without an adapter.
				if (crossingId1.equals(crossingId)) {
					viewPager.setAdapter(pagerAdapter);
					setViewPager(i);
					break;
				}
			}
		}
	}
	
	@Override
	public void refreshVideo(int index){
		// Both tasks go to the single-thread executor, so the stop for this index completes before
		// the start for it begins.
		executor.execute(new VideoStopTask(this,index));
		executor.execute(new VideoStartTask(this,index));
	}

	@Override
	public void setArea(ArrayList<WayInfo> wayInfoList, AreaInfo areaInfo, int gridIndex) {
		// Switches the screen to the nearby-map origin, replaces the crossing list and current
		// ids, empties the old conditions and fetches again.
		this.whichFrom = NEAR_CROSS_FROM;
		this.setTempWayInfoList(wayInfoList);
		this.setAreaId(areaInfo.id + "");
		this.setAreaName(areaInfo.name);
		crossingNameView.setText(areaInfo.crossingName);
		this.setCrossingId(areaInfo.crossingId);
		clearListRoadConditionInfo();
		this.gridIndex = gridIndex;
		this.getRoadConditionData(roadConditType);
	}

	/**
	 * 设置areaId
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * 设置areaName
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * 设置crossingId
	 */
	public void setCrossingId(String crossingId) {
		this.crossingId = crossingId;
		// Also written to the static AppState field so code outside this activity reads the same
		// current crossing.
		AppState.crossingId = crossingId;
	}

	/**
	 * 设置路口信息
	 * 
	 * @param list
	 */
	public void setTempWayInfoList(ArrayList<WayInfo> list) {
		this.wayInfoList = list;
	}

	public void setViewPager(int index) {
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
		}
		checkCollect(index);
	}

	public void showProgress() {
		// Shows only a dialog that already exists and is hidden; before the first
		// getRoadConditionData call this does nothing.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public boolean checkCollect(int index) {
		boolean hascollect = false;
		// Looks up the crossing id with the type as a string, e.g. type 0 gives "0"; any row
		// counts as collected, and afterwards the cursor and database are closed and the helper
		// released.
		Cursor cursor = collectDao.query(wayInfoList.get(index).id, roadConditType + "");
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				hascollect = true;
				collectButton.setBackgroundResource(R.drawable.btn_enshrine_h);
			} else {
				hascollect = false;
				collectButton.setBackgroundResource(R.drawable.de8);
			}
			cursor.close();
			DatabaseHelper.getInstance(this).getReadableDatabase().close();
			DatabaseHelper.release();
		}
		return hascollect;
	}

	/** 清除Images */
	public void cleanImags() {
		// The first call stores the current time; later calls clear both caches once more than
		// 86,400,000 ms (24 × 60 × 60 × 1000) have passed, e.g. a stamp 25 hours old clears them
		// and starts a new window from now.
		String storestr = timeStore.get();
		if (storestr == null || "".equals(storestr)) {
			storestr = System.currentTimeMillis() + "";
			timeStore.set(storestr);
		} else {
			long storetime = Long.parseLong(storestr);
			long timenow = System.currentTimeMillis();
			if (timenow - storetime > 24 * 60 * 60 * 1000) {
				// 超过一天清除图片
				imageLoader.clearMemoryCache();
				imageLoader.clearDiscCache();
				timeStore.set(System.currentTimeMillis() + "");
			}
		}
	}

	/** 清空参数 */
	public void clearListRoadConditionInfo() {
		if (roadConditions != null) {
			roadConditions.clear();
		}
	}

	/**
	 * 获取路况信息
	 * 
	 * @param roadConditType
	 */
	public void getRoadConditionData(int roadConditType) {
		// The dialog is created once, cannot be dismissed with the back button, and is reused by
		// later calls through showProgress.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在刷新路况信息,请稍后...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		} else {
			showProgress();
		}
		progressDialog.setOnKeyListener(dialogKeyListener);
		cleanImags();
		// The id is joined into the JSON text as is; for id C1 the body is
		// {"appCode":"STATION","param":{"crosId":"C1"},"method":"queryImgUrl"}.
		String str = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\"" + wayInfoList.get(crossIndex).id + "\"},"
				+ "\"method\":\"queryImgUrl\"}";
		try {
			requester = new HttpRequester();
			requester.post("http://203.0.113.10:8899/interfaces/message_json.action", str, new QueryCallback(this));
		} catch (Exception e) {
			// A failure while creating the requester or posting is passed to the handler as
			// message code 3 instead of being thrown.
			handler.sendEmptyMessage(3);
		}
	}

	private DialogInterface.OnKeyListener dialogKeyListener = new DialogKeyListener(this);

	private int rotation;

	// 开始运行
	@Override
	public void startRun(int position) {
		// Queued behind any earlier start or stop task, so calls for one position take effect in
		// the order they were made.
		executor.execute(new VideoStartTask(this, position));
	}
	
	//结束运行
	@Override
	public void stopRun(int position){
		executor.execute(new VideoStopTask(this, position));
	}

}
