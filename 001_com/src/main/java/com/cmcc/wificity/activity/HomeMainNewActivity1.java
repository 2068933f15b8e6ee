/*
 * Runs the app's main screen: a ViewPager of four pages, each filled on first use by a child
 * activity started through the LocalActivityManager and embedded as its decor view inside a
 * LinearLayout container. On creation it registers plugin and push receivers and, unless
 * relaunched with IsChange, starts Baidu location with a countdown timer. The location is
 * reverse-geocoded into a district name that drives a city lookup and a possible switch dialog. It
 * also fills a looping banner pager from a cached, filtered list, schedules a repeating report
 * alarm and sends usage counts. On resume with the index tab checked it loads lottery (gift)
 * state, whose floating view is animated by a 50 ms timer and removed in onPause. Listeners,
 * handlers and receivers are built with this activity passed in.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.CQCityBean;
import com.cmcc.wificity.activity.bean.WCSRecommendBean;
import com.cmcc.wificity.activity.bean.WCSRecommendResult;
import com.cmcc.wificity.activity.city.CityListManager;
import com.cmcc.wificity.activity.home.AppsFragment;
import com.cmcc.wificity.activity.home.CityTipWindow;
import com.cmcc.wificity.activity.userinfo.award.NetworkInfoManager;
import com.cmcc.wificity.adapter.PageAdapter;
import com.cmcc.wificity.adapter.RecommendPagerAdapter;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.offline.OfflineBitmapCache;
import com.cmcc.wificity.plugin.PluginManager;
import com.cmcc.wificity.plus.core.database.CountDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.ClientInfoCountUtil;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.service.ReportHolder;
import com.cmcc.wificity.service.ReportService;
import com.cmcc.wificity.smartbus.SmartBusGiftActivity;
import com.cmcc.wificity.smartbus.a.GiftResultLoader;
import com.cmcc.wificity.smartbus.a.GiftStateLoader;
import com.cmcc.wificity.smartbus.b.RequestEntityBuilder;
import com.cmcc.wificity.smartbus.bean.GiftResult;
import com.cmcc.wificity.smartbus.bean.GiftState;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cmcc.wificity.utils.AddressUtil;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.utils.WicityUtils;
import com.cmcc.wificity.views.BadgeView;
import com.cmcc.wificity.views.RecommendViewPager;
import com.cmcc.wificity.zactivityarea.AAMainActivity;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.elderen.client.manager.PushUitls;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe : 主界面新Activity
 */
public class HomeMainNewActivity1 extends TabActivity implements View.OnClickListener {

	/**
	 * Static flag set true in onStart and false in onStop; onCreate reads it before deciding
	 * whether to show the collect badge.
	 */
	private static boolean isForeground = false;

	/**
	 * =================================界面配置============================
	 */
	public static final String ACTION_BACK = "com.back.action";

	/**
	 * Set up with tabActivityManager in onCreate; page switching itself goes through viewPager and
	 * the radio buttons.
	 */
	private TabHost tabHost;

	// View Pager
	ViewPager viewPager;
	/**
	 * The TabActivity's own manager; loadTab starts each page activity here under its index as id,
	 * which is why onResume can fetch page 0 by the id "0".
	 */
	private LocalActivityManager activityManager;
	/**
	 * Order fixed by initViews: 0 home, 1 category, 2 activity area, 3 settings; it matches
	 * tabContainers and the pager positions used in onClick.
	 */
	private List<Intent> tabIntents;
	/**
	 * Holds the tabContainers array; loadTab reassigns its pages and notifies it after filling a
	 * container.
	 */
	private PageAdapter tabAdapter;
	/**
	 * 交互区域
	 */
	RadioButton indexTab, categoryTab, collectTab, moreTab;
	/**
	 * Red dots attached to the more and collect radio buttons, configured in onCreate.
	 */
	private BadgeView moreBadge, collectBadge;
	ImageView leftArrow, rightArrow;

	// 轮播广告窗口
	private View recommendLayout;
	// 轮播广告
	RecommendViewPager recommendPager;

	// Tab Host Intent
	private Intent homeIntent, categoryIntent, appsIntent, setIntent;

	/**
	 * Replaced on every showProgress call; dismissProgress only acts while it is showing.
	 */
	private ProgressDialog progressDialog;
	LocationClient locationClient;
	private LocationClientOption locationOption;
	private BDLocationListener locationListener;
	private BMapManager mapManager;
	/**
	 * Read from the launching intent before initViews runs, so the value is forwarded in
	 * homeIntent.
	 */
	private String fppAddress = null;
	/**
	 * One LinearLayout per page, created in initViews; a container with no children marks a page
	 * whose activity has not been started yet.
	 */
	LinearLayout[] tabContainers = new LinearLayout[4];
	/**
	 * The back key reads this: 0 opens the exit dialog, any other value returns to the home page.
	 */
	int currentTab = 0;
	/**
	 * Column data from the launching intent; forwarded to the home page and its hots value decides
	 * the collect badge flag.
	 */
	private ColumnResp columnResp;

	/**
	 * Set by showCitySwitchDialog and passed to CityTipWindow by showCityTip.
	 */
	String cityName;// 定位地址，作为切换城市的参考

	/**
	 * Initialised with a GeoSearchListener in onCreate only when the intent lacks IsChange.
	 */
	MKSearch geoSearch = new MKSearch();
	private int locateCount = 0;
	/**
	 * Chosen by showCityTip from the screen size just before the tip window is shown.
	 */
	String resolutionTag = "";
	/**
	 * Carried as UnReadCount in the read-message broadcast.
	 */
	int unreadCount = 0;

	/**
	 * =================================抽奖变量==========================
	 */
	public AlarmManager alarmManager;
	/**
	 * Current lottery state; requestGiftDetail does nothing while it is null.
	 */
	GiftState giftState;
	/**
	 * Sent as appId in the gift list request body.
	 */
	private String appId = "-1";
	private String userPhone;
	/**
	 * Request code for SmartBusGiftActivity; onActivityResult handles only results carrying this
	 * code.
	 */
	private int loginRequestCode = 1;
	private boolean loggedIn = false;
	/**
	 * checkGiftLogin clears it before opening the login screen so the following onResume skips one
	 * gift list reload; onResume then sets it back to true.
	 */
	boolean needGiftRefresh = true;
	boolean cityDialogShown = false;
	boolean giftReady = false;
	GiftImageView giftImageView;
	/**
	 * Offsets and last touch coordinates for the floating gift view.
	 */
	int offsetX, offsetY, lastX, lastY;
	WindowManager windowManager = null;
	WindowManager.LayoutParams giftLayoutParams = null;
	/**
	 * Drives the gift animation; startGiftTimer and releaseGiftView cancel any earlier timer so
	 * only one runs.
	 */
	Timer scrollTimer;
	ScrollTask scrollTask;
	/**
	 * 120 * 1000 ms, two minutes; onResume reposts the banner request only when more time than
	 * this has passed since the last pause.
	 */
	private final int refreshInterval = 120 * 1000;
	public String whichTab = "";
	/** 轮播显示的广告列表，首尾各多放一项用于循环 */
	LinkedList<WCSRecommendBean> displayItems = new LinkedList<WCSRecommendBean>();
	/** 当前广告列表 */
	LinkedList<WCSRecommendBean> recommendItems = new LinkedList<WCSRecommendBean>();
	/**
	 * Read back from preferences in onCreate after being written from columnResp.
	 */
	private boolean hasNewCollect = false;
	/** 城市信息加载回调 */
	private AbstractWebLoadManager.OnWebLoadListener<List<CQCityBean>> cityListener = new HomeCityLoadListener(
			this);
	Timer pollTimer;
	final Handler homeHandler = new HomeStopHandler(this);

	/** 接收推送消息广播 */
	private BroadcastReceiver pushReceiver = new HomeBroadcastReceiver(this);

	/**
	 * =================================轮播变量==========================
	 */
	private static int sideMarginDip = 60;
	/**
	 * 60 dip converted to pixels once, when the activity is constructed; rightMarginPx uses the
	 * same width.
	 */
	int leftMarginPx = DisplayUtils.dipToPixel(sideMarginDip);
	int rightMarginPx = DisplayUtils.dipToPixel(sideMarginDip);

	int dotCount = 2;
	int visiblePages = 2;
	// 当前页的index
	int currentPageIndex = 0;

	/**
	 * =================================抽奖方法==========================
	 */

	/** 发送消息已读广播，带上未读数 */
	void sendReadMessageBroadcast() {
		// This action is also in the filter registered for pushReceiver in onCreate, so this
		// activity's own receiver gets the broadcast too.
		Intent intent = new Intent("org.elderen.client.obvalin.READ_MESSAGE");
		intent.putExtra("UnReadCount", unreadCount);
		sendBroadcast(intent);
	}

	/**
	 * Reads the hidden internal R.dimen class by reflection to find the status_bar_height resource
	 * id, then resolves it to pixels for the given context. Any failure, such as a missing class
	 * or field, is caught and the method returns 0.
	 */
	static int getStatusBarHeight(Context context) {
		Class<?> dimenClass = null;

		Object dimens = null;

		Field field = null;

		int resourceId = 0, statusBarHeight = 0;

		try {

			dimenClass = Class.forName("com.android.internal.R$dimen");

			dimens = dimenClass.newInstance();

			field = dimenClass.getField("status_bar_height");

			// The static field holds a boxed int id; toString and parseInt turn it into the int
			// that getDimensionPixelSize needs.
			resourceId = Integer.parseInt(field.get(dimens).toString());

			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e1) {

			e1.printStackTrace();

		}
		return statusBarHeight;
	}

	/**
	 * Starts a page's activity only once: the child-count check makes later calls no-ops. Example:
	 * the first loadTab(2) starts AAMainActivity under id "2" and adds its decor view filling
	 * container 2; the next call sees one child and returns.
	 */
	void loadTab(final int tab) {
		if (tabContainers[tab].getChildCount() == 0) {
			final Intent intent = tabIntents.get(tab);
			// CLEAR_TOP brings an existing activity with the same class to the top of the local
			// stack instead of stacking another.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			final View view = activityManager.startActivity(tab + "", intent)
					.getDecorView();
			tabContainers[tab].addView(view, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			// Moves the newly started child into the resumed state along with the others.
			activityManager.dispatchResume();
			// The adapter gets the same array back and is notified so the pager redraws the page
			// that now has content.
			tabAdapter.pages = tabContainers;
			tabAdapter.notifyDataSetChanged();
		}
	}

	void onPageChanged(final int position) {
	}

	/** The page at position became current: its tab is loaded. */
	static void onTabSelected(final HomeMainNewActivity1 activity, final int position) {
		activity.loadTab(position);
		activity.onPageChanged(position);
	}

	/**
	 * 消息总数大于0，则显示更多页红点；否则隐藏红点
	 */
	final void updateBadge(final Context context, final int arrivalCount) {
		final String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		final int userCount = PushMessageDatabase.getInstance().countUnread(1, userId);
		if (userCount + arrivalCount > 0) {
			moreBadge.show();
		} else {
			moreBadge.hide();
		}
	}

	void showToast() {
		Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
	}

	/** 定位城市与当前城市不同时，提示是否切换 */
	void showCitySwitchDialog(final CQCityBean bean) {
		// Prompts only when the bean state is "1", its area code differs from the saved
		// curr_citycode and the code is not blank; otherwise nothing happens.
		if (bean != null && "1".equals(bean.getSate())
				&& !PreferenceUtils.getInstance().getSettingStr("curr_citycode", "").equals(bean.getAreaCode())
				&& !StringUtil.isNullOrWhitespaces(bean.getAreaCode())) {
			// Kept so showCityTip can show the located city's name later.
			cityName = bean.getAreaName();
			final String areaName = bean.getAreaName();
			final String areaCode = bean.getAreaCode();
			// The positive button hands the area code to CitySwitchClickListener; the negative
			// button only dismisses.
			new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("\u5b9a\u4f4d\u663e\u793a\u60a8\u5f53\u524d\u6240\u5728\u57ce\u5e02\u4e3a\u201c"
							+ areaName + "\u201d\u9700\u8981\u5207\u6362\u5730\u70b9\u5417\uff1f")
					.setPositiveButton("切换", new CitySwitchClickListener(this, areaCode))
					.setNegativeButton("取消", null).show();
		}
	}

	/**
	 * 给定一个城市的名称，获取到这个城市的code，然后切换
	 * 
	 * @param cityName
	 */
	void loadCityByName(final String cityName) {
		// Location is stopped first, because a name is now known and further fixes are not needed
		// for this lookup.
		if (locationClient != null) {
			locationClient.stop();
		}
		CityListManager cityManager = null;
		// A null name selects the fixed default-area request; otherwise the name is URL-encoded as
		// UTF-8 into the query string.
		if (cityName == null) {
			// 城市切换到重庆
			cityManager = new CityListManager(this,
					"http://203.0.113.10:17071/sme/toportal/selectCurArea.action?areaCode=500000");
		} else {
			try {
				cityManager = new CityListManager(this,
						"http://203.0.113.10:17071/sme/toportal/selectCitycode.action?areaName="
								+ URLEncoder.encode(cityName, "utf-8"));
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Results of the city request go to cityListener, the HomeCityLoadListener built with this
		// activity.
		cityManager.setManagerListener(cityListener);
		cityManager.startManager();
	}

	void setCityDialogShown(final boolean shown) {
		// releaseGiftView resets this flag to false.
		cityDialogShown = true;
	}

	/** 按屏幕分辨率显示城市提示 */
	void showCityTip(final String text) {
		// The screen resolution is read twice, once per dimension.
		final int width = PhoneUtils.getDisplayScreenResolution(this)[0];
		final int height = PhoneUtils.getDisplayScreenResolution(this)[1];
		// The checks run in order and each match overwrites the tag, so the last matching test
		// wins; a 1080x1920 screen matches height > 1280 and then width == 1080.
		if (width < 480) {
			resolutionTag = "";
		}
		if (width == 540) {
			resolutionTag = "";
		}
		if (width > 540 && width <= 720) {
			resolutionTag = "";
		}
		if (height == 1280) {
			resolutionTag = "";
		}
		if (height > 1280) {
			resolutionTag = "";
		}
		if (width == 1080) {
			resolutionTag = "";
		}
		// The tip window is obtained through CityTipWindow.getInstance and is released in
		// onDestroy.
		CityTipWindow.getInstance(this, resolutionTag, cityName).show(text);
	}

	/**
	 * Must run after fppAddress and columnResp are read from the intent, because both are copied
	 * into homeIntent here along with all of the launching intent's extras.
	 */
	private void initViews() {
		// 初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The application keeps this pager; onCreate later hands it to
		// recommendPager.setPagerView.
		WicityApplication.getInstance().setViewPager(viewPager);
		// ViewPager左右箭头
		leftArrow = (ImageView) findViewById(R.id.home_left);
		rightArrow = (ImageView) findViewById(R.id.home_right);
		// 初始化Intent
		homeIntent = new Intent(this, WicityIndexActivity.class); // 首页
		homeIntent.putExtras(getIntent().getExtras());
		homeIntent.putExtra("fpp_address", fppAddress);
		homeIntent.putExtra("ColumnResp", columnResp); // 栏目数据
		categoryIntent = new Intent(this, HomeCategoryActivity.class); // 分类
		appsIntent = new Intent(this, AAMainActivity.class); // 活动专区
		setIntent = new Intent(this, HomeSetActivity.class); // 设置

		// 初始化Intent列表
		tabIntents = new ArrayList<Intent>();
		tabIntents.add(homeIntent);
		tabIntents.add(categoryIntent);
		tabIntents.add(appsIntent);
		tabIntents.add(setIntent);

		// The containers start empty and are filled one at a time by loadTab.
		for (int i = 0; i < tabContainers.length; i++) {
			LinearLayout layout = new LinearLayout(this);
			tabContainers[i] = layout;
		}
	}

	void setGiftReady(final boolean ready) {
		// onResume also sets this flag, and releaseGiftView clears it.
		giftReady = true;
	}

	/**
	 * Runs on the Timer thread, so it only posts message 1; timerHandler was created while the
	 * activity was constructed on the main thread and does the view work there.
	 */
	final class ScrollTask extends TimerTask {

		@Override
		public final void run() {
			timerHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Handles the messages posted by ScrollTask for the gift animation.
	 */
	private Handler timerHandler = new GiftAnimationHandler(this);

	/** 启动抽奖浮层的定时器 */
	void startGiftTimer() {
		// Cancelling and purging the old timer keeps two animation tasks from running at once.
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollTimer.purge();
		}
		scrollTimer = new Timer();
		scrollTask = new ScrollTask();
		// First run after 50 ms, then every 50 ms, so about 20 messages a second reach
		// timerHandler.
		scrollTimer.schedule(scrollTask, 50L, 50L);
	}

	/** 加载抽奖物品列表 */
	final void loadGiftList() {
		// Posts the JSON body to AppConfig.proxyUrl; the parsed GiftState goes to
		// giftStateListener.
		final GiftStateLoader giftListManager = new GiftStateLoader(
				getApplicationContext(), AppConfig.proxyUrl);
		giftListManager.setManagerListener(giftStateListener);
		HttpEntity requestEntity = buildGiftRequestEntity();
		giftListManager.startManager(requestEntity);
	}

	/** 构造List获取物品列表的Http请求Entity到最终Request中 */
	private HttpEntity buildGiftRequestEntity() {
		// Body shape: {"serviceName":"mkt_applty_list_req","callType":"001","params":{userId,
		// prizeId, ucode, appId, appPage, pageSize, currentPage, ...}}. It returns null if
		// building the JSON or the charset fails.
		HttpEntity entity = null;
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("serviceName", "mkt_applty_list_req");
			jsonRequest.put("callType", "001");
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("userId",
					PreferenceUtils.getInstance().getSettingStr("user_userId",
							""));
			jsonParams.put("prizeId", "");
			jsonParams.put("ucode",
					PhoneUtils.getDeviceId(getApplicationContext()));
			jsonParams.put("appId", appId);
			jsonParams.put("", "");
			jsonParams.put("appPage", "1");
			jsonParams.put("pageSize", "");
			jsonParams.put("currentPage", ""); // 分页
			jsonRequest.put("params", jsonParams);
			entity = new StringEntity(jsonRequest.toString(), "UTF-8");
		} catch (final JSONException e) {
			e.printStackTrace();
		} catch (final java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 移除抽奖浮层，抽奖控件的变量设置为null，抽奖的Timer cancel掉
	 */
	final void releaseGiftView() {
		// Called from onPause; it clears both flags and cancels the animation timer before
		// touching the view.
		cityDialogShown = false;
		giftReady = false;
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollTimer.purge();
		}
		// The overlay is removed from the window only when both the window manager and the view
		// exist.
		if (windowManager != null && giftImageView != null) {
			windowManager.removeView(giftImageView);
		}
		if (giftImageView != null) {
			giftImageView.setVisibility(View.GONE);
			// Dropping the reference makes a second call skip removal, so repeated pauses do not
			// remove the view twice.
			giftImageView = null;
		}
	}

	private AbstractWebLoadManager.OnWebLoadListener<GiftState> giftStateListener = new GiftLoadListener(
			this);

	/**
	 * Sends a join request built from the lottery id of the current giftState; the result goes to
	 * giftResultListener.
	 */
	private void requestGiftDetail() {
		if (giftState != null) {
			final GiftResultLoader giftDetailManager = new GiftResultLoader(
					getApplicationContext(), AppConfig.proxyUrl);
			giftDetailManager.setManagerListener(giftResultListener);
			final HttpEntity giftRequest = RequestEntityBuilder.buildJoinRequest(
					giftState.getLtyId(), getApplicationContext());
			giftDetailManager.startManager(giftRequest);
		}
	}

	private AbstractWebLoadManager.OnWebLoadListener<GiftResult> giftResultListener = new LotteryWebLoadListener(
			this);

	/**
	 * 构造一个轮播信息的WebRequest Entity载体
	 * 
	 * @return HttpEntity
	 */
	static HttpEntity buildRecommendForm() {
		UrlEncodedFormEntity entity = null;
		final List<NameValuePair> form = new ArrayList<NameValuePair>();

		form.add(new BasicNameValuePair("user_id", PreferenceUtils
				.getInstance().getSettingStr("user_userId", "")));

		// 手机号加密后上传
		try {
			form.add(new BasicNameValuePair("phone", Des.encrypt(PreferenceUtils
					.getInstance().getSettingStr("useraccount", ""), Base64.key)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		form.add(new BasicNameValuePair("accessType", "01"));
		try {
			entity = new UrlEncodedFormEntity(form, "utf-8");
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/** 读取缓存的轮播推荐，过滤后设置到轮播控件 */
	private void loadRecommend() {
		// Reads the banner list persisted under index_recommend and removes entries that
		// WicityUtils.isFiltered rejects before showing it.
		WCSRecommendResult result = (WCSRecommendResult) PersistentHelper.getInstance()
				.readObject("index_recommend");
		if (result != null && result.getRecommendList() != null
				&& result.getRecommendList().size() > 0) {
			LinkedList<WCSRecommendBean> recommendList = result.getRecommendList();
			for (int i = 0; i < recommendList.size(); i++) {
				if (WicityUtils.isFiltered(this, recommendList.get(i).getAppRule())) {
					// After a removal, i-- keeps the index on the element that shifted into the
					// removed slot, so no entry is skipped.
					recommendList.remove(i);
					i--;
				}
			}
			displayItems.clear();
			recommendItems.clear();
			// recommendItems now refers to the cached list itself, already filtered.
			recommendItems = recommendList;
			if (recommendItems != null && recommendItems.size() != 0) {
				recommendLayout.setVisibility(View.VISIBLE);
				// 首尾各补一项，实现循环轮播
				displayItems.add(recommendItems.get(recommendItems.size() - 1));
				if (recommendItems.size() > 1) {
					displayItems.addAll(recommendItems);
					displayItems.add(recommendItems.get(0));
				}
				RecommendPagerAdapter adapter = new RecommendPagerAdapter(this,
						displayItems, recommendLayout);
				recommendPager.setAdapter(adapter);
				recommendPager.setVisibility(View.VISIBLE);
				if (recommendItems.size() > 1) {
					recommendPager.setCurrentItem(1);
					return;
				}
			}
			// Reached when filtering has emptied the list, or after a one-item list; the layout's
			// visibility is not changed on this path.
			return;
		}
		// Reached only when nothing usable is cached, so the banner area is hidden.
		recommendLayout.setVisibility(View.GONE);
	}

	// 轮播的推荐地址
	static String newsUrl = ServerConfig.BASE_URL
			+ "/cqCityAppFM/news/createNewsAction.action";

	/**
	 * Computes the next real banner index with wraparound and posts it as the message's what to
	 * scrollHandler.
	 */
	final class BannerPollTask extends TimerTask {

		@Override
		public final void run() {
			int currentViewIndex = 0;
			try {
				// With [C,A,B,C,A], modeSize is 3: index 1 gives 2, 2 gives 3, 3 gives 0+1 = 1, so
				// the sentinels at 0 and 4 are never targeted. With two or fewer items, or on any
				// exception, 0 is sent.
				if (displayItems.size() > 2) {
					currentViewIndex = recommendPager.getCurrentItem();
					int modeSize = displayItems.size() - 2;
					currentViewIndex = (currentViewIndex % modeSize) + 1;
				}
			} catch (final Exception e) {
			}
			scrollHandler.sendEmptyMessage(currentViewIndex);
		}
	}

	/**
	 * 反地址解析的回调
	 */
	public final class GeoSearchListener implements MKSearchListener {

		/**
		 * 定位反地址解析的回调，获取到当前区县的名称，然后按名称加载城市信息
		 */
		@Override
		public final void onGetAddrResult(final MKAddrInfo arg0, final int arg1) {

			// A null result leaves the district name empty.
			String districtName = "";
			if (arg0 != null) {
				districtName = arg0.addressComponents.district;
			}
			// 获取到了地址信息，就可以停止定位了
			if (locationClient != null && locationClient.isStarted()) {
				locationClient.stop();
			}

			final AddressUtil addressUtil = AddressUtil.getInstance();
			// Names known to AddressUtil, and the four autonomous counties below, are blanked
			// before the city lookup.
			if (addressUtil.contains(districtName)) {
				districtName = "";
			}

			if (districtName.equals("石柱土家族自治县")) {
				districtName = "";
			} else if (districtName.equals("秀山土家族苗族自治县")) {
				districtName = "";
			} else if (districtName.equals("酉阳土家族苗族自治县")) {
				districtName = "";
			} else if (districtName.equals("彭水苗族土家族自治县")) {
				districtName = "";
			}

			// The name, blanked or not, is passed on, so the lookup is never made with null from
			// here.
			loadCityByName(districtName);
		}

		@Override
		public final void onGetBusDetailResult(final MKBusLineResult arg0,
				final int arg1) {
		}

		@Override
		public final void onGetDrivingRouteResult(
				final MKDrivingRouteResult arg0, final int arg1) {
		}

		@Override
		public final void onGetPoiDetailSearchResult(final int arg0,
				final int arg1) {
		}

		@Override
		public final void onGetPoiResult(final MKPoiResult arg0, final int arg1,
				final int arg2) {
		}

		@Override
		public final void onGetShareUrlResult(final MKShareUrlResult arg0,
				final int arg1, final int arg2) {
		}

		@Override
		public final void onGetSuggestionResult(
				final MKSuggestionResult arg0, final int arg1) {
		}

		@Override
		public final void onGetTransitRouteResult(
				final MKTransitRouteResult arg0, final int arg1) {
		}

		@Override
		public final void onGetWalkingRouteResult(
				final MKWalkingRouteResult arg0, final int arg1) {
		}
	}

	@Override
	public void onClick(View v) {
		if (viewPager != null) {
			// The children of tabActivityManager are resumed on every tab click.
			if (tabActivityManager != null) {
				tabActivityManager.dispatchResume();
			}
			int id = v.getId();
			switch (id) {
			case R.id.tab_index:
				LocalPageCountUtil.sendLocalPage(this,
						"",
						LocalPageCountUtil.getUrlData(getClass().getName(), "", ""));
				collectTab.setChecked(false);
				indexTab.setChecked(true);
				categoryTab.setChecked(false);
				moreTab.setChecked(false);
				viewPager.setCurrentItem(0);
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);

				break;

			case R.id.tab_category:
				LocalPageCountUtil.sendLocalPage(this,
						"",
						LocalPageCountUtil.getUrlData(getClass().getName(), "", ""));
				moreTab.setChecked(false);
				collectTab.setChecked(false);
				indexTab.setChecked(false);
				categoryTab.setChecked(true);
				viewPager.setCurrentItem(1);
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				break;
			case R.id.tab_collect:
				LocalPageCountUtil.sendLocalPage(this,
						"",
						LocalPageCountUtil.getUrlData(getClass().getName(), "", ""));
				moreTab.setChecked(false);
				collectTab.setChecked(true);
				indexTab.setChecked(false);
				categoryTab.setChecked(false);
				viewPager.setCurrentItem(2);
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				break;
			case R.id.tab_more:
				LocalPageCountUtil.sendLocalPage(this,
						"",
						LocalPageCountUtil.getUrlData(getClass().getName(), "", ""));
				// Opening the more page clears its red dot.
				if (moreBadge != null) {
					moreBadge.hide();
				}
				moreTab.setChecked(true);
				collectTab.setChecked(false);
				indexTab.setChecked(false);
				categoryTab.setChecked(false);
				viewPager.setCurrentItem(3);
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A second LocalActivityManager, created in onCreate and given to tabHost.setup; the page
	 * activities live in activityManager instead.
	 */
	LocalActivityManager tabActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the application before any content is set.
		WicityApplication.getInstance().addActivity(this);
		// 无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must come before this call; Android rejects window features
		// requested after content is set.
		setContentView(R.layout.home_main_new_layout);

		// 初始化Application中的资源
		WicityApplication.getInstance().init();
		// 注册插件广播
		IntentFilter pluginFilter = new IntentFilter();
		// Two separate filters, one per plugin action, each with its own receiver; both are
		// unregistered in onDestroy.
		pluginFilter.addAction(PluginManager.modifyPackage);
		registerReceiver(statusReceiver, pluginFilter);
		pluginFilter = new IntentFilter();
		pluginFilter.addAction(PluginManager.choosePackage);
		registerReceiver(pluginReceiver, pluginFilter);
		// 查询服务器上的插件版本
		PluginManager.getInstance(this).queryPlugins();

		mapManager = WicityApplication.getInstance().getMapManager();
		// With IsChange present, location and geocoding are skipped and locationClient stays null;
		// loadCityByName and onDestroy null-check it.
		if (!getIntent().hasExtra("IsChange")) {
			geoSearch.init(mapManager, new GeoSearchListener());

			// 初始化定位
			locationClient = new LocationClient(this);
			WicityApplication.getInstance();
			locationClient.setAK("");
			locationListener = new HomeLocationListener(this);
			locationClient.registerLocationListener(locationListener);
			locationOption = new LocationClientOption();
			locationOption.setOpenGps(true); // 打开gps
			locationOption.setCoorType("");
			locationOption.setServiceName("com.baidu.location.service_v2.9");
			locationOption.setPoiExtraInfo(false);
			// Fixes every 5000 ms, GPS first, with cached locations disabled.
			locationOption.setScanSpan(5000);
			locationOption.setPriority(LocationClientOption.GpsFirst);
			locationOption.setPoiNumber(10);
			locationOption.disableCache(true);
			locationClient.setLocOption(locationOption);
			// 开启定位
			locationClient.start();
			// Countdown of 6000 ms total with a 6000 ms tick, started right after location begins.
			final HomeCountdownTimer timer = new HomeCountdownTimer(this, 6000L, 6000L);
			timer.start();
		}
		activityManager = getLocalActivityManager();
		// The application keeps a static reference to this activity.
		WicityApplication.homeMainActivity = this;
		// 获取Intent
		final Intent intent = getIntent();
		if (intent != null) {
			// Read here, before initViews copies both values into homeIntent.
			fppAddress = intent.getStringExtra("fpp_address");
			columnResp = (ColumnResp) intent.getSerializableExtra("ColumnResp");
		}

		tabActivityManager = new LocalActivityManager(this, true);
		// The saved state is passed on so the child manager can restore its activities.
		tabActivityManager.dispatchCreate(savedInstanceState);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.setup(tabActivityManager);
		initViews();
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		tabAdapter = new PageAdapter(this, tabContainers);
		// Page 0 is filled before the adapter is attached, so the first layout already has the
		// home page content.
		loadTab(0);
		viewPager.setAdapter(tabAdapter);
		// 初始指向首页
		indexTab = (RadioButton) findViewById(R.id.tab_index);
		indexTab.setOnClickListener(this);
		categoryTab = (RadioButton) findViewById(R.id.tab_category);
		categoryTab.setOnClickListener(this);
		collectTab = (RadioButton) findViewById(R.id.tab_collect);
		collectTab.setOnClickListener(this);
		moreTab = (RadioButton) findViewById(R.id.tab_more);
		moreTab.setOnClickListener(this);

		indexTab.setChecked(true);
		// 初始化更多页角标
		moreBadge = new BadgeView(this, moreTab);
		// Both badges get the same transparent background colour, 12 dp dot drawable, position and
		// margin.
		moreBadge.setBadgeBackgroundColor(getResources().getColor(
				R.color.lottery_transparent));
		moreBadge.setBackgroundResource(R.drawable.main_page_dot);
		moreBadge.setWidth(WicityUtils.dip2px(12));
		moreBadge.setHeight(WicityUtils.dip2px(12));
		moreBadge.setBadgePosition(6);
		moreBadge.setBadgeMargin(15);
		// 收藏页的角标
		collectBadge = new BadgeView(this, collectTab);
		collectBadge.setBadgeBackgroundColor(getResources().getColor(
				R.color.lottery_transparent));
		collectBadge.setBackgroundResource(R.drawable.main_page_dot);
		collectBadge.setWidth(WicityUtils.dip2px(12));
		collectBadge.setHeight(WicityUtils.dip2px(12));
		collectBadge.setBadgePosition(6);
		collectBadge.setBadgeMargin(15);

		// 栏目数据标识有新内容时，保存角标状态为true
		if (columnResp != null && columnResp.getHots() == 1) {
			PreferenceUtils.getInstance().SetSettingBoolean("", true);
		} else {
			PreferenceUtils.getInstance().SetSettingBoolean("", false);
		}
		hasNewCollect = PreferenceUtils.getInstance().getSettingBool(
				"", false);
		if (hasNewCollect && collectBadge != null) {
			if (isForeground) {
				try {
					collectBadge.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			try {
				collectBadge.hide();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/*-----------------------------轮播功能处理-------------------------------*/
		Bundle bundle = getIntent().getExtras();
		// Banner setup is skipped when isChangeCity is true; recommendLayout and recommendPager
		// then stay null and loadRecommend is not called.
		if (bundle == null || !bundle.getBoolean("isChangeCity", false)) {
			// 轮播广告效果
			recommendLayout = findViewById(R.id.recommend_ly);
			recommendPager = (RecommendViewPager) findViewById(R.id.viewpager);
			recommendPager.setPagerView(WicityApplication.getInstance()
					.getViewPager());
			findViewById(R.id.blank_ly).setOnClickListener(
					new EmptyClickListener(this));
			recommendPager.setOnPageChangeListener(new BannerPageChangeListener(
					this));
			loadRecommend();
		}
		// Called with 0 arrivals, so only the stored unread messages decide the more-page dot.
		updateBadge(this, 0);
		// Records an app launch count for the current city and user.
		CountDatabase.getInstance(this).addCount(
				PreferenceUtils.getInstance().getSettingStr(
						"curr_citycode", ""),
				PreferenceUtils.getInstance().getSettingStr(
						"user_userId", ""),
				PreferenceUtils.getInstance().getSettingStr("phone", ""), "-1",
				"", "APP", "", "", "", "");
		// One receiver handles notification display, ACTION_BACK and read-message broadcasts,
		// including the ones sendReadMessageBroadcast sends.
		IntentFilter entryPush = new IntentFilter();
		entryPush
				.addAction("org.elderen.client.obvalin.SHOW_NOTIFICATION");
		entryPush.addAction(ACTION_BACK);
		entryPush.addAction("org.elderen.client.obvalin.READ_MESSAGE");
		registerReceiver(pushReceiver, entryPush);

		PushUitls.startSevice(this);
		// 广告计次上报逻辑
		ReportHolder.reportIntent = new Intent(this, ReportService.class);
		// The PendingIntent for ReportService is kept in ReportHolder; the alarm fires first now,
		// then every ReportService.INTERVAL, and wakes the device.
		ReportHolder.pendingIntent = PendingIntent.getService(this, 0,
				ReportHolder.reportIntent, 0);
		long first = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, first,
				ReportService.INTERVAL, ReportHolder.pendingIntent);

		// 本地计次上报逻辑--从数据库上报
		LocalCountUtil.sendLocalAppFromDB(this.getApplicationContext());
		// 本地页面计次上报
		LocalPageCountUtil.sendLocalPageFromDB(this.getApplicationContext());

		// 上报客户端信息
		ClientInfoCountUtil.sendClientInfo(this);
		// The saved city code is copied into the application-wide CITY_ID.
		WicityApplication.CITY_ID = PreferenceUtils.getInstance()
				.getSettingStr("citycode", "");

		// 客户端版本号未变化时加载离线缓存
		int versionCode = AppUtils.getVersionCode(getApplicationContext(),
				getPackageName());
		// The offline bitmap cache loads only when the current version code equals the stored
		// new_version value.
		if (versionCode == PreferenceUtils.getInstance().getSettingInt(
				"new_version", 0)) {
			OfflineBitmapCache.getInstance().loadCache();
		}

		NetworkInfoManager netWorkManager = new NetworkInfoManager(
				HomeMainNewActivity1.this,
				"" + IPUtils.getNetworkInfo(HomeMainNewActivity1.this));
		// Results of the network info request go to a HomeWebLoadListener built with this
		// activity.
		netWorkManager.setManagerListener(new HomeWebLoadListener(this));
		netWorkManager.startManager();
	}

	@Override
	protected void onDestroy() {
		// Unregisters each of the three receivers registered in onCreate, then removes the
		// location listener and stops the client if location was started.
		super.onDestroy();
		unregisterReceiver(statusReceiver);
		unregisterReceiver(pluginReceiver);
		unregisterReceiver(pushReceiver);
		CityTipWindow.release(this);
		if (locationClient != null) {
			if (locationListener != null) {
				locationClient.unRegisterLocationListener(locationListener);
			}
			locationClient.stop();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: on page 0 it asks before exiting, elsewhere it returns
		// to the home page just like a tap on the index tab.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentTab == 0) {
				AppUtils.showExitDialog(HomeMainNewActivity1.this);
			} else {
				collectTab.setChecked(false);
				indexTab.setChecked(true);
				categoryTab.setChecked(false);
				moreTab.setChecked(false);
				viewPager.setCurrentItem(0);
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The plugin widget service stops here and starts again in onResume.
		PluginManager.getInstance(this).stopWidgetService();
		/** 暂停时移除抽奖浮层 */
		releaseGiftView();
		// This timestamp is what onResume compares against refreshInterval.
		PreferenceUtils.getInstance().SetSettingLong("first_home_in",
				System.currentTimeMillis());
	}

	/**
	 * =================================抽奖浮层相关==============================
	 */
	@Override
	protected void onResume() {
		PluginManager.getInstance(this).startWidgetService();
		/* ------------------------------抽奖控件--------------------------------- */
		// 加载抽奖主体信息，在首页，允许刷新，在非首页禁止刷新
		if (indexTab.isChecked()) {
			if (needGiftRefresh) {
				loadGiftList();
			}
			needGiftRefresh = true;
			giftReady = true;
		}

		/* ------------------------------轮播信息再加载-------------------------- */
		final long firstInTime = PreferenceUtils.getInstance().getSettingLong(
				"first_home_in", 0);
		// Example: paused at t and resumed at t + 150 s gives 150000 > 120000, so the banner
		// request is posted. With no stored time the default 0 makes the difference large enough
		// to post as well.
		if (System.currentTimeMillis() - firstInTime > refreshInterval) {
			final FinalHttp client = new FinalHttp();
			final HttpEntity form = buildRecommendForm();
			client.post(newsUrl, form, null, new NewsCountCallBack(
					HomeMainNewActivity1.this));
		}
		super.onResume();
		// The page activities are resumed after the activity's own onResume.
		activityManager.dispatchResume();
		if (viewPager != null) {
			switch (viewPager.getCurrentItem()) {
			case 0:
				// Page 0's activity was started under id "0" by loadTab, so it can be looked up
				// here.
				Activity activity = activityManager.getActivity("0");
				if (activity instanceof WicityIndexActivity) {
					((WicityIndexActivity) activity).invisibleOnScreen();
				}
				break;
			default:
				break;
			}
		}

		AppsFragment.refreshModes();
	}

	/**
	 * Receives PluginManager.modifyPackage broadcasts; registered in onCreate.
	 */
	private final BroadcastReceiver statusReceiver = new PluginStateReceiver(this);

	@Override
	protected void onStart() {
		super.onStart();
		isForeground = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isForeground = false;
	}

	/** 抽奖前检查登录与手机号，未满足时跳转抽奖登录页 */
	protected final void checkGiftLogin() {
		// A logged-in user with a valid phone gets the detail request at once. Otherwise
		// SmartBusGiftActivity opens with type 1 (logged in, invalid phone) or type 0 plus the
		// no-login tip, and needGiftRefresh is cleared first.
		loggedIn = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		if (loggedIn) {
			userPhone = PreferenceUtils.getInstance().getSettingStr(
					"phone", "");
			if (StringUtil.isPhoneNOValid(userPhone)) {
				requestGiftDetail();
			} else {
				needGiftRefresh = false;
				Intent intent = new Intent(getApplicationContext(),
						SmartBusGiftActivity.class);
				intent.putExtra("type", 1);
				startActivityForResult(intent, loginRequestCode);
			}
		} else {
			needGiftRefresh = false;
			Intent intent = new Intent(getApplicationContext(),
					SmartBusGiftActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("message", giftState.getNoLoginTip());
			startActivityForResult(intent, loginRequestCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		// resultCode is not checked; the login state is read again from preferences, and the
		// detail is requested only when it now holds a valid phone.
		if (requestCode == loginRequestCode) {
			// 此处处理由抽奖产生的登录事件，在登录界面登录结束，将会执行该方法
			loggedIn = PreferenceUtils.getInstance().getSettingBool(
					"is_login", false);
			if (loggedIn) {
				// 登录成功，则查询用户的抽奖详情
				userPhone = PreferenceUtils.getInstance().getSettingStr(
						"phone", "");
				if (StringUtil.isPhoneNOValid(userPhone)) {
					requestGiftDetail();
				}
			}
		}
	}

	/**
	 * 轮播翻页的Handler
	 */
	private Handler scrollHandler = new PageSwitchHandler(this);

	protected final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected final void showProgress(final CharSequence text) {
		try {
			// ProgressDialog.show already displays the dialog; null text becomes an empty string,
			// and any exception while showing is swallowed.
			progressDialog = ProgressDialog.show(this, null, text == null ? ""
					: text);
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (final Exception e) {
		}
	}

	/**
	 * Receives PluginManager.choosePackage broadcasts; registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private final BroadcastReceiver pluginReceiver = new PluginLaunchReceiver(this);
}
