/*
 * Shows road conditions for a run of crossings as pages of a ViewPager, where each page is the
 * window of a ShowWayPhotoActivity started inside this ActivityGroup. onCreate reads the area,
 * crossing name, condition type and selected grid position from the "collect" bundle. It then cuts
 * the application's way list down to at most 11 entries around the selected one, sizes the header
 * buttons from the screen width, and posts a queryImgUrl request for photo type 1. refresh reads
 * each crossing's saved state from the MyCollectColumn table and rebuilds the pages, with an empty
 * page at each end.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.common.AppState;
import com.obvalin.wifitraffic.way.model.MyWayPhoto;
import com.obvalin.wifitraffic.way.model.WayInfo;
import com.obvalin.wifitraffic.way.net.ServerRequest;
import com.obvalin.wifitraffic.way.util.CacheTimePrefs;
import com.obvalin.wifitraffic.way.util.DbContext;
import com.obvalin.wifitraffic.way.util.DbManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowWayDetailInfoActivity extends ActivityGroup {
	/** 顶部三个按钮 */
	private Button shareButton, backButton, nextButton; // 返回回退按钮 前进按钮
	Button collectButton;// 收藏按钮
	TextView titleView; // 标题
	private ProgressDialog progressDialog;
	public String areaId;// 上一个界面传来的地区id
	public String areaName; // 上一个界面传来的地区名称
	private String crossingName; // 上一个界面的路口名
	String crossingId; // 当前路口ID
	List<WayInfo> wayInfoList;
	/**
	 * Supplies the context that checkCollect uses to reach the database through DbManager.
	 */
	DbContext dbContext;
	private CacheTimePrefs cacheTime;

	List<MyWayPhoto> roadConditionList; // 存储路况照片信息的列表
	List<Map<String, Boolean>> collectStates; // 存储收藏状态的集合

	private ServerRequest serverRequest;

	/** 路况展示的类型，默认类型0为没有，1为照片，2为视频 */
	int roadConditionType = 0;
	
	/**
	 *  ImageLoader加载图片以及缓存策略配置等
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();// 图片加载对象

	ViewPager viewPager;// 滑屏部件
	ArrayList<View> pageViews; // 页面View的集合
	private WayPagerAdapter pagerAdapter;// pageViews 对应的adapter
	/**
	 * Index of the selected crossing. It starts as the whichGrid value, and onCreate changes it to
	 * the crossing's position inside the trimmed list. refresh opens page gridIndex + 1 because
	 * page 0 is an empty page.
	 */
	private int gridIndex = 1;// gridView 传递过来的路口的索引
	int pageCount = 1;
	/**
	 * Index into wayInfoList of the crossing whose conditions getRoadConditionData requests, and
	 * it is never changed in this class.
	 */
	int crossIndex = 0;

	public static final int CROSS_FROM = 4; // 以地图作为入口
	public static final int NEAR_CROSS_FROM = 5;// 以临近路口进入

	/**
	 * Decides how refresh picks the first page shown: by gridIndex for CROSS_FROM, or by matching
	 * crossingId for NEAR_CROSS_FROM.
	 */
	public int whichFrom = CROSS_FROM;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCrossingId() {
		return crossingId;
	}

	/**
	 * Also copies the id into the static AppState.currentCrossingId, so code outside this activity
	 * can read the current crossing.
	 */
	public void setCrossingId(String crossingId) {
		this.crossingId = crossingId;
		AppState.currentCrossingId = crossingId; // 保存当下路口的ID
	}

	public void setTempWayInfoList(ArrayList<WayInfo> wayInfoList) {
		this.wayInfoList = wayInfoList;
	}

	/**
	 * Returns true and shows the filled collect icon when MyCollectColumn has a row for the
	 * crossing at index with the current roadConditionType, and otherwise shows the empty icon.
	 * The database is closed and the DbManager instance released after each check, so refresh
	 * opens it again for every crossing. With no readable database the cursor stays null, and the
	 * method returns false without touching the button. collectButton must already be found by
	 * onCreate.
	 */
	public boolean checkCollect(int index) {
		boolean temp = false;
		Cursor cursor = null;
		DbContext dbContext = this.dbContext;
		String crossId = wayInfoList.get(index).crossingId;
		String type = roadConditionType + "";
		SQLiteDatabase database = DbManager.getInstance(dbContext.context)
				.getReadableDatabase();
		if (database != null) {
			cursor = database.rawQuery(
					"select * from MyCollectColumn where CrossingId=? and RoadConditionType=?",
					new String[] { String.valueOf(crossId), type });
		}
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				temp = true;
				collectButton.setBackgroundResource(R.drawable.icon_collect_yes);
			} else {
				collectButton
						.setBackgroundResource(R.drawable.icon_collect_n0);
				temp = false;
			}

			cursor.close();

			DbManager.getInstance(this).getReadableDatabase().close();
			DbManager.closeInstance();
		}
		return temp;
	}

	/**
	 * 获取路况的照片信息
	 */
	public void getRoadConditionData(int type) {
		 if(progressDialog == null){
		 progressDialog = new ProgressDialog(ShowWayDetailInfoActivity.this);
		 progressDialog.setMessage("正在刷新路况信息,请稍后...");
		 progressDialog.setCancelable(false);
		 progressDialog.show();
		 }else{
		 showProgress();
		 }
		
		
		progressDialog.setOnKeyListener(keyListener);
		System.out.println("listRoadConditionInfo.size="
				+ roadConditionList.size());
		cleanImags();
		String infoRequestRoadConditionStr = null;
		if (type == 1) {
			infoRequestRoadConditionStr = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\""
					+ wayInfoList.get(crossIndex).crossingId
					+ "\"},\"method\":\"queryImgUrl\"}";
		} else if (type == 2) {
			infoRequestRoadConditionStr = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\""
					+ wayInfoList.get(crossIndex).crossingId
					+ "\"},\"method\":\"queryVideoUrl\"}";
		}
		try {
			serverRequest = new ServerRequest();
			serverRequest.post("http://203.0.113.10:8899/interfaces/message_json.action", infoRequestRoadConditionStr,
					new RoadConditionCallback(ShowWayDetailInfoActivity.this)); 
			
		} catch (Exception e) {
			handler.sendEmptyMessage(3);
		}

	}

	/**
	 * 自己控制清理缓存
	 */
	public void cleanImags() {
		String savedTime = cacheTime.getSavedTime();
		if (savedTime != null && !"".equals(savedTime)) {
			long startTime = Long.parseLong(savedTime); // 保存的时间
			long now = System.currentTimeMillis(); // 现在时间
			long elapsed = now - startTime;
			if (elapsed > 24 * 60 * 60 * 1000) {
				imageLoader.clearMemoryCache();
				imageLoader.clearDiscCache();
				cacheTime.saveTime(System.currentTimeMillis() + "");
			}
		} else {
			cacheTime.saveTime(System.currentTimeMillis() + "");
		}

	}

	/**
	 * The null check is needed because roadConditionList exists only after onCreate has done its
	 * setup.
	 */
	public void clearListRoadConditionInfo() {
		if (roadConditionList != null) {
			roadConditionList.clear();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int i;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
		this.setContentView(R.layout.activity_road_condition);

		Intent intent = this.getIntent();
		// 获取行政区域id号 areaId
		Bundle areaNameBuner = intent.getBundleExtra("collect");
		areaId = areaNameBuner.getString("areaId");
		// 获取行政区域名字 areaName
		areaName = areaNameBuner.getString("areaName");
		crossingName = areaNameBuner.getString("crossingName"); // 获取路况标题
		roadConditionType = areaNameBuner.getInt("roadConditType");
		gridIndex = areaNameBuner.getInt("whichGrid");

		wayInfoList = ((WicityApplication) getApplication())
				.getTempWayInfoList();
		pageWayInfos = new ArrayList<WayInfo>();
		int n = gridIndex;
		// 最多取11个路口，尽量让选中的路口居中
		if (wayInfoList.size() <= 11) {
			for (i = 0; i < wayInfoList.size(); i++) {
				WayInfo info = wayInfoList.get(i);
				pageWayInfos.add(info);
			}
		} else {
			// Near the start (n below 5) the first 11 crossings are kept, and the index already
			// fits the trimmed list.
			if (n < 5) {
				for (i = 0; i < 11; i++) {
					WayInfo info = wayInfoList.get(i);
					pageWayInfos.add(info);
				}
			} else if (n > 4 && n < wayInfoList.size() - 5) {
				for (i = n - 5; i < n + 6; i++) {
					WayInfo info = wayInfoList.get(i);
					pageWayInfos.add(info);
				}
				gridIndex = 5;
			} else if (n > wayInfoList.size() - 6) {
				for (i = wayInfoList.size() - 11; i < wayInfoList.size(); i++) {
					WayInfo info = wayInfoList.get(i);
					pageWayInfos.add(info);
				}
				gridIndex = n - (wayInfoList.size() - 11);
			}
		}
		// From here on wayInfoList means the trimmed list, so every later index (checkCollect,
		// crossIndex, page numbers) is relative to it.
		wayInfoList = pageWayInfos;
		if (wayInfoList != null) {

			collectStates = new ArrayList<Map<String, Boolean>>();
			cacheTime = new CacheTimePrefs(ShowWayDetailInfoActivity.this);
			roadConditionList = new ArrayList<MyWayPhoto>();
			dbContext = new DbContext(this);
			if (!imageLoader.isInited()) {
				imageLoader.init(ImageLoaderConfiguration
						.createDefault(ShowWayDetailInfoActivity.this));
			}

			// 初始化UI控件

			shareButton = (Button) findViewById(R.id.share_button);
			// Each header button is a square one thirteenth of the screen width, and the title
			// takes seven thirteenths. On a 1080-pixel screen that makes the buttons 83 pixels and
			// the title 581.
			int w = this.getWindowManager().getDefaultDisplay().getWidth(); // 获取宽度设置按钮大小
			int px = w / 13;
			shareButton.getLayoutParams().width = px;
			shareButton.getLayoutParams().height = px;
			shareButton.setOnClickListener(new PageBackListener(this));

			nextButton = (Button) findViewById(R.id.next_button);
			nextButton.getLayoutParams().width = px;
			nextButton.getLayoutParams().height = px;
			nextButton.setOnClickListener(new NextPageListener(this));

			titleView = (TextView) findViewById(R.id.title_way);
			titleView.setWidth(w * 7 / 13);
			titleView.setText(crossingName); // 获取传递回来的crossingName
			collectButton = (Button) findViewById(R.id.collect_way);
			collectButton.getLayoutParams().width = px;
			collectButton.getLayoutParams().height = px;
			collectButton.setOnClickListener(new CollectClickListener(this));// 设置收藏事件
			backButton = (Button) findViewById(R.id.share_button2);
			backButton.getLayoutParams().width = px;
			backButton.getLayoutParams().height = px;
			backButton.setOnClickListener(new ShareButtonListener(this));
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			viewPager.setOnPageChangeListener(new WayPageChangeListener(this));
			pageViews = new ArrayList<View>();
			pagerAdapter = new WayPagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);

			// 照片类型时加载路况信息
			if (roadConditionType == 1) {
				// Photo pages are locked to portrait before the data request, and other types send
				// no request from here.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				getRoadConditionData(roadConditionType);
			}
		} else {
			this.finish();
		}
	}

	/**
	 * Page 0 is the empty leading page, so going back from page 1, the first crossing, leaves the
	 * activity. From any other page it steps one page left.
	 */
	public void pageBack() {
		if (viewPager != null) {
			int index = viewPager.getCurrentItem();
			if (index == 1) {
				finish(); // 为第一页时，退出并返回
			} else {
				viewPager.setCurrentItem(index - 1);
			}
		}

	}

	/**
	 * The adapter is set again so the pager reads the rebuilt page list before jumping to index.
	 */
	public void setViewPager(int index) {
		if (viewPager != null) {
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(index);
		}
		pagerAdapter.notifyDataSetChanged();
	}

	/** 初始化第一页 */
	public void refresh() {
		if (pageViews != null) {
			pageViews.clear(); // 所有页面清空
		} else {
			pageViews = new ArrayList<View>();
		}
		collectStates.clear();
		for (int i = 0; i < wayInfoList.size(); i++) {
			Map<String, Boolean> map = new HashMap<String, Boolean>();
			map.put(i + "", checkCollect(i));
			collectStates.add(map);
		}

		// 创建子界面--加载每个路口界面
		getLocalActivityManager().removeAllActivities(); // 首先清除所有页面
		Intent intent = new Intent(ShowWayDetailInfoActivity.this,
				ShowWayPhotoActivity.class);
		intent.putExtra("areaId", areaId);
		intent.putExtra("areaName", areaName);
		intent.putExtra("roadConditType", roadConditionType);
		if (wayInfoList.size() > 0) {

			pageViews.add(getLayoutInflater().inflate(R.layout.item_null, null)); // 第一页
			for (int i = 0; i < wayInfoList.size(); i++) {
				intent.putExtra("crossingName", wayInfoList.get(i).crossingName);
				intent.putExtra("crossingId", wayInfoList.get(i).crossingId);
				intent.putExtra("whichPage", i);
				// The decor view of each child window becomes a page, so page i + 1 shows crossing
				// i.
				Window w = getLocalActivityManager().startActivity(
						"activity" + i, intent); // 第index张page
				View v = w.getDecorView();
				pageViews.add(v);
			}
			pageViews.add(getLayoutInflater().inflate(R.layout.item_null, null)); // 尾页

			if (whichFrom == CROSS_FROM) {
				setViewPager(gridIndex + 1);
			} else if (whichFrom == NEAR_CROSS_FROM) {
				for (int i = 0; i < wayInfoList.size(); i++) {
					if (wayInfoList.get(i).crossingId.equals(crossingId)) {
						// Returns after the first match, so only one page is selected.
						setViewPager(i + 1);
						return;
					}
				}
			}

		}
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before the activity is torn down.
		hideProgress();
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new WayDetailHandler(this);

	/**
	 * Attached to the progress dialog on each getRoadConditionData call.
	 */
	private DialogInterface.OnKeyListener keyListener = new WayDetailKeyListener(this);
	/**
	 * The trimmed list of at most 11 crossings built in onCreate, which wayInfoList then points
	 * to.
	 */
	private List<WayInfo> pageWayInfos;

	public void showProgress() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
