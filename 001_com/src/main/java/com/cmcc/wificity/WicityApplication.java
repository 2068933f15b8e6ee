package com.cmcc.wificity;

import android.app.Activity;
import android.os.Process;
import android.support.v4.view.ViewPager;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.activity.CrashHandler;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.kuaijie.GestureLockUtils;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.cylalix.wicity.core.api.Coreapi;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pelvirex.plugin.proxy.ProxyManager2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * The host's application: the open activities, the shared statics of login and payment screens,
 * the map search used by the traffic screens, and the plug-in framework and image loader set up at start.
 */
public class WicityApplication extends BaseWicityApplication {

	private static WicityApplication instance;

	public static String CITY_ID = "";

	public static Activity homeMainActivity;

	public static boolean isFinishLogin = false;

	public static boolean isColse = false;

	/** "1" while a payment is opened from the order detail, "0" otherwise. */
	public static String isDetailZf = "0";

	/** Counts the bus-timetable openings, from 1 to 100. */
	public static int iNumGJDS = 0;

	public static List<Activity> login_activityList = new ArrayList<Activity>();

	public static List<Activity> zf_activityList = new ArrayList<Activity>();

	public static List<Activity> zf_yygh_activityList = new ArrayList<Activity>();

	public static List<Activity> yygh_activityList = new ArrayList<Activity>();

	public static List<Activity> zf_myBookDetailActivity = new ArrayList<Activity>();

	/** Values saved for this login (search inputs); a new login starts empty. */
	private static Hashtable<String, String> valueTable = new Hashtable<String, String>();

	public List<Activity> signupActivityList = new ArrayList<Activity>();

	public List<Activity> EmailsignupActivityList = new ArrayList<Activity>();

	private final List<Activity> activityList = new LinkedList<Activity>();

	private BMapManager mapManager;

	private MKSearch mkSearch;

	private TISearchListener searchListener;

	private boolean keyRight;

	private ViewPager viewPager;

	private WicityerUserInfo userInfo;

	private GestureLockUtils lockPatternUtils;

	private List tempWayInfoList;

	private List listRoadConditionInfo;

	private List myWayCrossData;

	private Activity myWayConditionActivity;

	public static WicityApplication getInstance() {
		return instance;
	}

	public static WicityApplication getInstance2() {
		return instance;
	}

	public static WicityApplication getInstance_2() {
		return instance;
	}

	public static WicityApplication getAppInstance() {
		return instance;
	}

	public static WicityApplication getApplicationInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CrashHandler.getInstance().init(this);
		PreferenceUtils.init(this);
		Coreapi.init(this);
		ProxyManager2.init(this);
		PushMessageDatabase.init(this);
		// The image loader that the host's and the plug-ins' lists draw their pictures with, set up as the bus does it.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build());
	}

	public static void initHashtable() {
		valueTable = new Hashtable<String, String>();
	}

	public void saveValue(String key, String value) {
		valueTable.put(key, value == null ? "" : value);
	}

	public String getValue(String key) {
		return valueTable.get(key);
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** Finishes every activity added here and ends the process. */
	public void exit() {
		for (Activity activity : activityList) {
			if (activity != null) {
				activity.finish();
			}
		}
		activityList.clear();
		Process.killProcess(Process.myPid());
	}

	/** Starts the map manager and the search that the traffic and map screens share, once. */
	public void init() {
		if (mapManager != null) {
			return;
		}
		mapManager = new BMapManager(this);
		keyRight = mapManager.init(new MKGeneralListener() {
			@Override
			public void onGetNetworkState(int errorCode) {
			}

			@Override
			public void onGetPermissionState(int iError) {
				// 300: the map key was refused
				if (iError == 300) {
					keyRight = false;
				}
			}
		});
		mapManager.start();
		searchListener = new TISearchListener();
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, searchListener);
	}

	public BMapManager getMapManager() {
		return mapManager;
	}

	public MKSearch getMKSearch() {
		return mkSearch;
	}

	public boolean isKeyRight() {
		return keyRight;
	}

	/** The city the map searches run in: the city chosen on the home screen. */
	public String getLocalCity() {
		return PreferenceUtils.getInstance().getSettingStr("curr_cityname", "");
	}

	/** Sends the next search result to callback, which asked for method; null callback drops results. */
	public void setCallBackListener(TISearchListener.CallBackMehod method, SearchCallback callback, Object payload) {
		if (callback != null) {
			callback.callMethod = method;
			callback.payload = payload;
		}
		if (searchListener != null) {
			searchListener.setCallback(callback);
		}
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public WicityerUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(WicityerUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public GestureLockUtils getLockPatternUtils() {
		if (lockPatternUtils == null) {
			lockPatternUtils = new GestureLockUtils(this);
		}
		return lockPatternUtils;
	}

	public List getTempWayInfoList() {
		return tempWayInfoList;
	}

	public void setTempWayInfoList(List tempWayInfoList) {
		this.tempWayInfoList = tempWayInfoList;
	}

	public List getListRoadConditionInfo() {
		return listRoadConditionInfo;
	}

	public void setListRoadConditionInfo(List listRoadConditionInfo) {
		this.listRoadConditionInfo = listRoadConditionInfo;
	}

	public List getMyWayCrossData() {
		return myWayCrossData;
	}

	/** The open road-condition screen, as the caller's type. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T getMyWayConditionActivity() {
		return (T) myWayConditionActivity;
	}
}
