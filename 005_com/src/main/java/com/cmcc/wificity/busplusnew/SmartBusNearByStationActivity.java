/*
 * Shows a list of bus stations, either those near the user's current position or those matching a
 * station name from the starting Intent, and opens line times, a map, error reports or a boarding
 * reminder from it. The "nearBy" extra chooses the mode. Search mode loads at once in onCreate.
 * Nearby mode waits in onResume for a location fix, polling the Tools coordinates once a second
 * through a Timer and refreshHandler, and then calls getData. getData hands a request URL to
 * SmartBusStopManager, whose callbacks in mListener fill listStops and rebuild the list. A manual
 * refresh blocks further refreshes for Tools.refreshTime seconds, counted by a ScrollTask thread
 * that posts one message per second to the same handler.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.StopNewAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusStopManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own gesture listener and touch listener, so that flings over the station list reach
 * onFling through gestureDetector.
 */
public class SmartBusNearByStationActivity extends BaseFragmentActivity
		implements OnGestureListener, OnTouchListener {
	private TextView title_name;
	private ImageButton btn_back;
	private ImageView cygc_enter;
	private ImageButton btn_home;
	private ImageButton btn_refresh;
	private Button btn_alarm;
	private ImageButton btn_top_alarm;
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;
	private ListView listView_nearby_station;// 列表
	private NewAdvertLoopView top_adview;
	private ImageButton btn_cover;
	private ImageButton btn_map;
	private NewAdvertLoopView bottom_adview;
	private TextView tv_cover_refresh;
	TextView tv_anim_refresh;
	private Button btn_error;// 错误信息
	private ProgressDialog mProgressDialog;// 加载对话框
	BusRefreshableView refreshview;
	Timer timer3;
	private MyTimerTask3 myTimeTask3;
	/**
	 * Stations shown in the list and sent to the map; starts empty and is replaced only by a
	 * non-empty result in mListener.
	 */
	List<SmartBusStopBean> listStops;
	/**
	 * Mode flag from the Intent: only the exact value "nearBy" selects nearby mode, and anything
	 * else, including null, means search mode.
	 */
	String mNearby;
	/**
	 * Station name to search for, read from the "line" extra; also sent to the map and to the
	 * error page in search mode.
	 */
	String station;
	/**
	 * Pixel thresholds for onFling: a leftward move longer than 100 with vertical drift under 150
	 * counts as a swipe to the map.
	 */
	private static final int FLING_MIN_DISTANCE = 100;// 滑动最小距离
	private static final int FLING_MIN_YDISTANCE = 150;// 纵向最大偏移
	private GestureDetector gestureDetector;
	/**
	 * Last refresh second posted by ScrollTask. It starts at -1 so the first increment posts 0,
	 * and the handler resets it to -1 when a cycle ends. It is written on the ScrollTask thread
	 * and read and reset on the main thread.
	 */
	int current = -1;
	/**
	 * True while a refresh cycle runs; refreshClick and the pull listener start nothing new until
	 * refreshHandler clears it.
	 */
	boolean isrefresh = false;
	/**
	 * Limits the please-wait toast to once per refresh cycle; cleared together with isrefresh.
	 */
	boolean isToast = false;
	ScrollTask task = null;
	/**
	 * Remaining location polls; getLocation sets it to 9 and each 300 message spends one.
	 */
	int timerCount;

	@Override
	public void finish() {
		super.finish();
		// Pairs with the add in onCreate, so the shared list holds this page only while it is
		// open.
		SmartBusMainActivity.activityList.remove(getActivity());
	}

	/**
	 * 跳转地图
	 */
	protected void gotoMap() {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(),
				SmartBusNearbyMapActivity.class);
		intent.putExtra("type", "1");
		intent.putExtra("station", station);
		intent.putExtra("nearBy", mNearby);
		// The list is passed through IntentSerializer under the key "listStops" rather than as a
		// plain extra.
		IntentSerializer.putSerializedExtra(intent, "listStops",
				(Serializable) listStops);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_nearby_station);
		SmartBusMainActivity.activityList.add(getActivity());
		
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_refresh = (ImageButton) findViewById(R.id.btn_refresh);
		tv_cover_refresh = (TextView) findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh = (TextView) findViewById(R.id.tv_anim_refresh);
		title_name = (TextView) findViewById(R.id.title_name);
		btn_cover = (ImageButton) findViewById(R.id.btn_cover);
		btn_map = (ImageButton) findViewById(R.id.btn_map);
		btn_error = (Button) findViewById(R.id.btn_error);
		listView_nearby_station = (ListView) findViewById(R.id.listView_nearby_station);
		listStops = new ArrayList<SmartBusStopBean>();
		// getExtras() must not be null here, so callers have to start this page with extras; a
		// missing key only gives null.
		station = getIntent().getExtras().getString("line");
		mNearby = getIntent().getExtras().getString("nearBy");
		cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
				startActivity(intent);
				// The animation ids are looked up by name at runtime in this package's anim
				// resources.
				getActivity().overridePendingTransition(
						getApplicationContext()
								.getResources()
								.getIdentifier(	"bus_in_from_left", "anim",
										getActivity().getPackageName()),
						getApplicationContext()
								.getResources()
								.getIdentifier("bus_out_to_right",
										"anim",
										getActivity().getPackageName()));
			}
		});
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SmartBusMainActivity.backMain();
			}
		});
		btn_map.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoMap();
			}
		});

		btn_refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				refreshClick();
			}
		});
		tv_anim_refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Gives feedback only while a refresh is locked, and at most once per cycle.
				if (isrefresh && isToast == false) {
					showToast(getResources().getString(R.string.smartbus_loading_wait),3000);
					isToast = true;
				}
			}
		});
		refreshview = (BusRefreshableView) findViewById(R.id.refreshable_view);
		// 设置手动下拉刷新
		refreshview.setRefreshEnabled(true);
		refreshview.setRefreshListener(new BusRefreshableView.RefreshListener() {
			@Override
			public void onRefresh(BusRefreshableView view) {

				// A pull starts a real refresh only when no cycle is running; otherwise the pull
				// is closed and the user is warned once.
				if (!isrefresh) {
					refreshClick();
				} else {
					if (isToast == false) {
						refreshview.finishRefresh();
						showToast(getResources().getString(
								R.string.smartbus_loading_wait),3000);
						isToast = true;
					}
				}
			}
		});
		btn_error.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent;
				// Nearby and search modes keep separate error lists in ErrorTools. An empty or
				// null list shows a toast instead of opening the page, and the "ec" extra tells
				// SmartBusErrorActivity which list applies.
				if (mNearby != null && "nearBy".equals(mNearby)) {
					if (ErrorTools.nearbyStationErrors == null
							|| ErrorTools.nearbyStationErrors.size() <= 0) {
						showToast(getApplicationContext().getResources()
								.getString(R.string.str_no_errors));
						return;
					}
					intent = new Intent(getActivity(),
							SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE",
							R.style.ActionSheetStyleiOS7);
					intent.putExtra("ec", "NearByStation");
				} else {
					if (ErrorTools.stationSearchErrors == null
							|| ErrorTools.stationSearchErrors.size() <= 0) {
						showToast(getApplicationContext().getResources()
								.getString(R.string.str_no_errors));
						return;
					}
					intent = new Intent(getActivity(),
							SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE",
							R.style.ActionSheetStyleiOS7);
					intent.putExtra("ec", "StationSearch");
					intent.putExtra("stationName", station);
				}
				startActivity(intent);
			}
		});

		btn_alarm = (Button) findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first stored reminder is opened; with no reminders stored the tap does
				// nothing.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext())
						.getAllRemind().size() > 0) {
					SmartBusRemindBean item = SmartBusRemindDatabase.getInstance(
							getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", item.getFback());
					intent.putExtra("lineNumber", item.getLineNumber());
					intent.putExtra("DeviceID", item.getDeviceID());
					intent.putExtra("stationName", item.getStationName());
					startActivity(intent);
				}
			}
		});
		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				// Storing false keeps the tip hidden on later visits, because initAlarmBtn reads
				// this setting with a default of true.
				BusPreferenceUtils
						.getInstance(getApplicationContext())
						.SetSettingBoolean(
								Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
			}
		});
		alarm_tip_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils
						.getInstance(getApplicationContext())
						.SetSettingBoolean(
								Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
			}
		});
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same action as btn_alarm, for the header button that initAlarmBtn shows only
				// when reminders exist.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext())
						.getAllRemind().size() > 0) {
					SmartBusRemindBean item = SmartBusRemindDatabase.getInstance(
							getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", item.getFback());
					intent.putExtra("lineNumber", item.getLineNumber());
					intent.putExtra("DeviceID", item.getDeviceID());
					intent.putExtra("stationName", item.getStationName());
					startActivity(intent);

				}
			}
		});
		// The detector is fed both from the list's touch listener and from onTouchEvent for
		// touches that reach the activity itself.
		gestureDetector = new GestureDetector(getActivity(), this);
		listView_nearby_station.setOnTouchListener(this);
		// Nearby mode does not load here; its first load comes from onResume, once a location fix
		// arrives.
		if (mNearby != null && "nearBy".equals(mNearby)) {
			PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
					PageAccessLog.joinFields(getClass().getName(),
							"", "附近站点"));
			getNearbyAdList();
		} else {
			PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
					PageAccessLog.joinFields(getClass().getName(),
							"", "站点搜索"));
			title_name.setText("站点搜索");
			getData();
			getStationAdList();
		}
	}

	/**
	 * Runs on the main thread and handles two kinds of message. Values from 0 to Tools.refreshTime
	 * are refresh seconds from ScrollTask, and 300 is a location poll tick from MyTimerTask3. The
	 * last second ends the cycle: it hides the refresh label, re-enables pull-to-refresh and
	 * resets isrefresh, isToast and current for the next cycle.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what >= 0) {
				if (msg.what < (Tools.refreshTime + 1)) {
					if (msg.what == Tools.refreshTime) {
						tv_anim_refresh.setVisibility(View.GONE);
						// 停止线程
						if (task != null) {
							task.interrupt();
						}
						isrefresh = false;
						isToast = false;
						current = -1;
						refreshview.setRefreshEnabled(true);
					} else {
						isrefresh = true;
					}


				} else {
					// Each tick spends one poll. Starting from 9, ticks 1 to 9 check the
					// coordinates and load as soon as both are non-zero. If no fix arrives, the
					// tenth tick finds 0 and reports failure, about ten seconds after getLocation.
					if (msg.what == 300) {
						if (timerCount > 0) {
							timerCount--;
							if (Tools.currLatitude != 0
									&& Tools.currLongitude != 0) {
								timer3.cancel();
								dismissDialog();
								getData();
							}
						} else {
							timer3.cancel();
							dismissDialog();
							showToast("定位失败");
						}
					}
				}
			}
		}
	};

	/**
	 * Posts message 100 to refreshHandler each time it runs.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(100);
		}
	}

	/**
	 * Posts message 200 to refreshHandler each time it runs.
	 */
	class MyTimerTask2 extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(200);
		}
	}

	/**
	 * Counts the refresh lock in seconds on its own thread. It posts current for each value from 0
	 * to Tools.refreshTime, one second apart, and stops after posting the last one. An interrupt
	 * during sleep is caught, and the loop goes on to the next count.
	 */
	class ScrollTask extends Thread {
		public void run() {
			while (true) {
				current++;
				try {
					if (current < Tools.refreshTime) {
						refreshHandler.sendEmptyMessage(current);
						Thread.sleep(1000);
					} else {
						refreshHandler.sendEmptyMessage(current);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Location poll tick, scheduled once a second by getLocation.
	 */
	class MyTimerTask3 extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(300);
		}
	}

	final void showToast(String text) {
		CustomToast.makeText(getActivity(), text).show();
	}

	final void showToast(String text, int duration) {
		CustomToast.makeText(getActivity(), text).show();
	}

	/**
	 * Does nothing when the activity is finishing or no dialog is showing, so callbacks can call
	 * it in any state.
	 */
	final void dismissDialog() {
		if (!getActivity().isFinishing() && mProgressDialog != null
				&& mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Dismisses any dialog that is already showing first, so repeated loads never stack dialogs.
	 * The dialog is cancelable, so the user can close it with back.
	 */
	final void showDialog() {
		if (!getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	private void showDialog(String message) {
		if (!getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null, message);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	/**
	 * 加载数据根据地点查询或者用户定位获取地址
	 */
	final void getData() {
		// Builds the request and starts SmartBusStopManager, which reports to mListener. Nearby
		// mode needs both coordinates to be non-zero; otherwise it only shows a toast and returns
		// without a request. Search mode always sends, with the station name URL-encoded and the
		// current coordinates, even when they are still 0. Both ask for page 1 with up to 1000
		// results.
		String nearbyStation;
		if (mNearby != null && "nearBy".equals(mNearby)) {
			if (Tools.currLongitude != 0 && Tools.currLatitude != 0) {
				nearbyStation = Tools.SMART_BUS_URL + "?m=getNearByStation"
						+ "&userLng=" + Tools.currLongitude + "&userLat="
						+ Tools.currLatitude + "&page=1" + "&pageSize=1000"
						+ "&key=" + Tools.getEcryptKey(getApplicationContext());
			} else {
				showToast("定位中");
				return;
			}

		} else {
			nearbyStation = Tools.SMART_BUS_URL + "?m=StationSearch"
					+ "&stationName=" + Uri.encode(station) + "&userLng="
					+ Tools.currLongitude + "&userLat=" + Tools.currLatitude
					+ "&page=1" + "&pageSize=1000" + "&key="
					+ Tools.getEcryptKey(getApplicationContext());
		}
		SmartBusStopManager mStopManager = new SmartBusStopManager(getActivity(),
				nearbyStation);
		mStopManager.setManagerListener(mListener);
		mStopManager.startManager();
	}

	/**
	 * 为界面显示内容申明回调
	 */
	private OnWebLoadListener<List<SmartBusStopBean>> mListener = new OnWebLoadListener<List<SmartBusStopBean>>() {

		// OnStart shows the loading dialog; the completion and error paths both close it and end
		// any pull-to-refresh.
		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnPaserComplete(List<SmartBusStopBean> obj) {
			dismissDialog();
			refreshview.finishRefresh();

			// A null or empty result keeps the previous list on screen and only shows a toast.
			if (obj != null) {
				if (obj.size() > 0) {
					listStops = obj;
					showList();
				} else {
					showToast("暂无数据！");
				}
			} else {
				showToast("暂无数据！");
			}
		}

		@Override
		public void OnError(String errorInfo) {
			dismissDialog();
			refreshview.finishRefresh();
			showToast(errorInfo);
		}

		@Override
		public void OnCancel() {

		}

	};

	/**
	 * 显示站点信息列表
	 */
	final void showList() {
		// Builds a new adapter over the current listStops on each call and binds the click
		// listener again; that listener reads listStops by position.
		listView_nearby_station.setVisibility(View.VISIBLE);
		StopNewAdapter adapter = new StopNewAdapter(getActivity(),
				listStops);
		listView_nearby_station.setAdapter(adapter);
		listView_nearby_station
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						SmartBusStopBean mStop = listStops.get(position);
						String endStationStr = "开往：";
						
						int size = mStop.getLines().size();
						// Builds "开往：" followed by the distinct end stations, comma separated.
						// Matching on ",X," or "：X," compares whole names only. Ends A, B, C give
						// "开往：A,B,C". Ends A, B, A give "开往：A,B".
						for(int i=0;i<size;i++){
							if(!(endStationStr.contains(","+mStop
									.getLines().get(i).getEndStation()+","))&&!(endStationStr.contains("："+mStop
											.getLines().get(i).getEndStation()+","))){
								endStationStr += mStop
										.getLines().get(i).getEndStation()+(i==size-1?"":",");
							}
						}
						// A trailing comma is left when the last line's end station was skipped as
						// a duplicate, because the comma was added with the entry before it. A
						// stop with no lines keeps just the "开往：" prefix.
						if (endStationStr.endsWith(",")) {
							endStationStr = endStationStr.substring(0, endStationStr.length() - 1);
						}
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								SmartBusLineTimeActivity.class);
						intent.putExtra("stationName", mStop.getStationName());
						intent.putExtra("FBackSign", mStop.getFBackSign());
						// The station's min coordinates are sent as its position.
						intent.putExtra("stationLng", mStop.getMinlongitude());
						intent.putExtra("stationLat", mStop.getMinlatitude());
						intent.putExtra("endStations", endStationStr);// 加入终点站信息
						startActivity(intent);
					}
				});

	}

	@Override
	public void onResume() {
		// Location is restarted on every resume. In nearby mode a fresh poll then waits for the
		// fix, so coming back to this page reloads the list.
		Tools.startLocation();

		// 加载是否显示提醒
		initAlarmBtn();
		if (mNearby != null && "nearBy".equals(mNearby)) {
			getLocation();
		}
		super.onResume();
	}

	/**
	 * Cancels any earlier poll timer first, because a cancelled Timer cannot be scheduled again
	 * and two live timers would double the tick rate. The new timer ticks after 1 s and then every
	 * 1 s.
	 */
	private void getLocation() {
		showDialog("定位中");
		timerCount = 9;
		// 定位器 定时器
		if (timer3 != null) {
			timer3.cancel();
			timer3.purge();
			timer3 = null;
		}
			timer3 = new Timer();
			myTimeTask3 = new MyTimerTask3();
		timer3.schedule(myTimeTask3, 1000, 1000);

	}

	/**
	 * The header alarm button shows only when reminders exist. The tip shows only when reminders
	 * exist and the user has not closed it.
	 */
	private void initAlarmBtn() {
		if (SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size() > 0) {

			btn_top_alarm.setVisibility(View.VISIBLE);
			if (BusPreferenceUtils.getInstance(getApplicationContext())
					.getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP,
									true)) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}

		} else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	private void getNearbyAdList() {
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		// Both pages use the same loader arguments; only the ad slot keys differ between nearby
		// and search modes.
		top_adview.loadAds(AdUtil.NEARSTATION_AD_TOP, 72,
				1, true, 4);
		bottom_adview.loadAds(AdUtil.NEARSTATION_AD_BOTTOM, 72,
				1, true, 4);
	}

	private void getStationAdList() {
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		top_adview.loadAds(AdUtil.STATIONSEARCH_AD_TOP, 72,
				1, true, 4);
		bottom_adview.loadAds(AdUtil.STATIONSEARCH_AD_BOTTOM, 72,
				1, true, 4);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flag = false;
		if (e1 != null && e2 != null) {
			// Example: a move from x=400 to x=250 with 40 px of vertical drift passes, since 150 >
			// 100 and 40 < 150; a rightward swipe never passes.
			if ((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE
					&& Math.abs(e1.getY() - e2.getY()) < FLING_MIN_YDISTANCE) {// 向左滑动
				gotoMap();
				flag = true;
			}
		}

		return flag;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The list keeps its own handling of each event that the detector reports as unhandled.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onDestroy() {
		// Closes the dialog so it does not outlive the activity's window.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// Stops location polling while the page is hidden; in nearby mode onResume starts a new
		// timer.
		if (timer3 != null) {
			timer3.cancel();
		}
		super.onPause();
	}

	/**
	 * Starts one refresh cycle only when none is running: it blocks pull-to-refresh, shows the
	 * refresh label and starts ScrollTask for the timed lock. Nearby mode reloads through a new
	 * location poll, and search mode loads straight away.
	 */
	protected void refreshClick() {
		if (!isrefresh) {
			isrefresh = true;
			refreshview.setRefreshEnabled(false);
			tv_anim_refresh.setVisibility(View.VISIBLE);
			if (mNearby != null && "nearBy".equals(mNearby)) {
				// 开始线程
				task = new ScrollTask();
				task.start();
				getLocation();
				PageAccessLog.sendPageAccessLog(getActivity(),
						Tools.BUS_APPID, PageAccessLog.joinFields(
								getClass().getName(), "",
								"附近站点"));
			} else {
				PageAccessLog.sendPageAccessLog(getActivity(),
						Tools.BUS_APPID, PageAccessLog.joinFields(
								getClass().getName(), "",
								"站点搜索"));
				getData();
				// 开始线程
				task = new ScrollTask();
				task.start();
			}
		}
	}

}
