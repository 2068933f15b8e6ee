/*
 * Shows one bus line's outbound and return directions, fetched from a web service, and lets the
 * user open the station list for either direction. onCreate reads the "line" extra, finds the
 * views and attaches every click handler, then calls loadData. loadData builds the request URL and
 * hands mListener to a line-search manager. The listener fills the direction texts and the station
 * fields, which the two row handlers read later. The activity adds itself to
 * SmartBusMainActivity.activityList when created and removes itself in finish, and onResume
 * refreshes the reminder button and tip on every return.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.SmartBusBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineSearchManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.StringUtil;

public class SmartBusLineSearchActivity extends BaseFragmentActivity {
	/**
	 * The value ends with "lineNumber=", so loadData must append the line number directly,
	 * followed by the key parameter.
	 */
	public String urls = Tools.SMART_BUS_URL + "?m=getLinesByLineNumber&lineNumber=";

	private ImageButton btn_back;
	private ImageButton btn_home;
	TextView tv_bus_come;
	TextView tv_bus_come_time;
	TextView tv_bus_go;
	TextView tv_bus_go_time;
	private TextView tv_smart_bus_line;
	TextView tv_smart_bus_line_price;
	LinearLayout rl_smart_bus_go;
	LinearLayout rl_smart_bus_come;
	TextView tv_smart_prompt;
	private NewAdvertLoopView top_adview;
	private NewAdvertLoopView bottom_adview;
	private ImageView cygc_enter;

	private Button btn_error;

	// send
	String start_station;
	/**
	 * With start_station, these hold the outbound direction that OnPaserComplete set; they stay
	 * null until a result with an outbound direction arrives, so a tap on the go row before then
	 * does nothing.
	 */
	String end_station;
	/**
	 * These return-direction fields mirror the outbound ones and are read only by the come-row
	 * handler.
	 */
	String start_station_come;
	String end_station_come;
	/**
	 * Direction sign taken from getFBackSign, passed on as the "FBackSign" extra.
	 */
	String fback;
	String fback_come;
	/**
	 * Line number from the launching intent's "line" extra; it is used in the title, the request
	 * URL and every intent this page starts, and both row handlers show a toast instead of
	 * navigating when it is null or empty.
	 */
	String line;
	private ImageButton btn_top_alarm;

	private Button btn_alarm;

	/**
	 * Shown only while at least one reminder exists and the tip preference is still true (see
	 * initAlarmBtn).
	 */
	LinearLayout alarm_tip_main;

	private ImageButton btn_alarm_tip_close;

	/** 当前显示的 进度框 */
	private ProgressDialog mProgressDialog;

	/**
	 * 隐藏进度框
	 **/
	final void dismissDialog() {
		// Skips the dismiss before the first load has created a dialog, or once the dialog is
		// already closed.
		if (mProgressDialog != null
				&& mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	/**
	 * 获得广告位列表，并加载广告
	 */
	private void getAdList() {
		// Both ad slots are loaded with the same arguments and differ only in slot id.
		top_adview = (NewAdvertLoopView) findViewById(R.id.newad_view_smartbus_top);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.newad_view_smartbus_bottom);
		top_adview.loadAds(AdUtil.LINESEARCH_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.LINESEARCH_AD_BOTTOM, 72, 1, true, 4);
	}

	/**
	 * Callbacks from the line-search manager. OnStart opens the progress dialog, while OnError
	 * closes it and toasts the message. OnCancel does nothing.
	 */
	private OnWebLoadListener<SmartBusBean> mListener = new OnWebLoadListener<SmartBusBean>() {

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnError(String erroInfo) {
			dismissDialog();
			showToast(erroInfo);
		}

		@Override
		public void OnCancel() {

		}

		@Override
		public void OnPaserComplete(SmartBusBean result) {
			SmartBusStation bean_go = null;
			SmartBusStation bean_come = null;
			dismissDialog();
			if (result != null) {
				bean_go = result.getStationGo();
				bean_come = result.getStationCome();
				if (bean_go != null) {
					start_station = bean_go.getStartingStation();
					end_station = bean_go.getEndStation();
					fback = bean_go.getFBackSign();
					tv_bus_go.setText(bean_go.getStartingStation() + "~"
							+ bean_go.getEndStation());
					// The price is written only when non-empty, otherwise the view keeps its
					// layout text; a price of "2" renders as the label, then "2" in red, then "元".
					if (bean_go.getPrice() != null
							&& !"".equals(bean_go.getPrice())) {
						String price = bean_go.getPrice();
						tv_smart_bus_line_price.setText(Html
								.fromHtml("全程最高票价：<font color='#D52A2A'>"
										+ price + "</font>元"));
					}
					// Times appear only when both are present, for example "06:30" and "22:00"
					// give "开班：06:30,收班：22:00"; if either is missing the line is blanked.
					if (StringUtil
							.isNullOrEmpty(bean_go.getStartTime())
							|| StringUtil
									.isNullOrEmpty(bean_go
											.getEndTime())) {
						tv_bus_go_time
								.setText("");
					} else {
						tv_bus_go_time
								.setText("开班："
										+ bean_go.getStartTime()
										+ ",收班："
										+ bean_go.getEndTime());
					}
				} else {
					tv_bus_go.setText("");
					tv_bus_go_time.setText("");
				}
				if (bean_come != null) {
					start_station_come = bean_come.getStartingStation();
					end_station_come = bean_come.getEndStation();
					fback_come = bean_come.getFBackSign();
					tv_bus_come.setText(bean_come.getStartingStation() + "~"
							+ bean_come.getEndStation());

					if (StringUtil
							.isNullOrEmpty(bean_come
									.getStartTime())
							|| StringUtil
									.isNullOrEmpty(bean_come
											.getEndTime())) {
						tv_bus_come_time
								.setText("");
					} else {
						tv_bus_come_time
								.setText("开班："
										+ bean_come.getStartTime()
										+ ",收班："
										+ bean_come.getEndTime());
					}
				} else {
					tv_bus_come.setText("");
					tv_bus_come_time.setText("");
				}
				// only a missing result or an invalid line ("0") disables both directions
				if (!result.getIsValid().equals("0")) {
					return;
				}
			}
			rl_smart_bus_go.setBackgroundColor(getResources().getColor(
					R.color.shape));
			rl_smart_bus_come.setBackgroundColor(getResources().getColor(
					R.color.shape));
			// setOnClickListener made these rows clickable in onCreate; turning that off here
			// stops their handlers from running.
			rl_smart_bus_go.setClickable(false);
			rl_smart_bus_come.setClickable(false);
			tv_smart_prompt.setVisibility(View.VISIBLE);
			tv_smart_prompt.setText("该线路暂不可查询或已收班");
		}

	};

	final void showToast(String message) {
		CustomToast.makeText(getActivity(), message).show();
	}

	/**
	 * Pairs with the add in onCreate so the shared activityList drops this page when it closes.
	 */
	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_activity_line_search);
		SmartBusMainActivity.activityList.add(getActivity());

		tv_bus_come = (TextView) findViewById(R.id.tv_smart_bus_line_station_come);
		tv_bus_come_time = (TextView) findViewById(R.id.tv_smart_bus_line_time_come);
		tv_bus_go = (TextView) findViewById(R.id.tv_smart_bus_line_station);
		tv_bus_go_time = (TextView) findViewById(R.id.tv_smart_bus_line_time_go);
		tv_smart_bus_line = (TextView) findViewById(R.id.tv_smart_bus_line);
		tv_smart_bus_line_price = (TextView) findViewById(R.id.tv_smart_bus_line_price);
		rl_smart_bus_go = (LinearLayout) findViewById(R.id.rl_smart_bus_go);
		rl_smart_bus_come = (LinearLayout) findViewById(R.id.rl_smart_bus_come);
		tv_smart_prompt = (TextView) findViewById(R.id.tv_smart_prompt);
		btn_error = (Button) findViewById(R.id.btn_error);

		line = getIntent().getStringExtra("line");

		cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
		// The enter and exit animations are found by name at runtime; if a name is not found,
		// getIdentifier returns 0, which plays no animation for that side.
		cygc_enter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SmartBusCYGCMainActivity.class);
				startActivity(intent);
				getActivity()
						.overridePendingTransition(
								getApplicationContext()
										.getResources()
										.getIdentifier("bus_in_from_left",
												"anim",
												getActivity().getPackageName()),
								getApplicationContext()
										.getResources()
										.getIdentifier("bus_out_to_right",
												"anim",
												getActivity().getPackageName()));
			}
		});
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_smart_bus_home);
		tv_smart_bus_line.setText("公交" + line + "路");

		// This goes through the overridden finish, so the page is also removed from activityList.
		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		btn_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SmartBusMainActivity.backMain();
			}
		});
		// Navigation needs a non-empty line, then a non-empty start and end station from the
		// loaded result; if the stations are missing the tap is silently ignored.
		rl_smart_bus_go.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (line == null || "".equals(line)) {
					CustomToast.makeText(getActivity(), R.string.empty_linenum)
							.show();
				} else {
					if (start_station != null && !"".equals(start_station)
							&& end_station != null && !"".equals(end_station)) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								SmartBusStationActivity.class);
						intent.putExtra("start_station", start_station);
						intent.putExtra("end_station", end_station);
						intent.putExtra("FBackSign", fback);
						intent.putExtra("line", line);
						startActivity(intent);
					}
				}
			}
		});

		rl_smart_bus_come.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (line == null || "".equals(line)) {
					CustomToast.makeText(getActivity(), R.string.empty_linenum)
							.show();
				} else {
					if (start_station_come != null && !"".equals(start_station_come)
							&& end_station_come != null
							&& !"".equals(end_station_come)) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								SmartBusStationActivity.class);
						intent.putExtra("start_station", start_station_come);
						intent.putExtra("end_station", end_station_come);
						intent.putExtra("FBackSign", fback_come);
						intent.putExtra("line", line);
						startActivity(intent);
					}
				}
			}
		});

		// 添加错误纠正
		btn_error.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ErrorTools.lineErrors != null
						&& ErrorTools.lineErrors.size() > 0) {
					Intent intent = new Intent(getApplicationContext(),
							SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE",
							R.style.Theme_apply_smartbus);
					intent.putExtra("ec", "Line");
					intent.putExtra("lineNum", line);
					startActivity(intent);
				} else {
					showToast(getApplicationContext().getResources().getString(
							R.string.smartbus_cannot_correct_this_error));
				}
			}
		});

		btn_alarm = (Button) findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only the first stored reminder is used; with none stored, the tap does nothing.
				// The database is queried twice, once for the size check and once to read index 0.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext())
						.getAllRemind().size() > 0) {
					SmartBusRemindBean alarm = SmartBusRemindDatabase
							.getInstance(getApplicationContext())
							.getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", alarm.getFback());
					intent.putExtra("lineNumber", alarm.getLineNumber());
					intent.putExtra("DeviceID", alarm.getDeviceID());
					intent.putExtra("stationName", alarm.getStationName());

					startActivity(intent);
				}

			}
		});

		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		// Hiding the tip also stores false, so initAlarmBtn keeps it hidden on later resumes;
		// tapping the tip body below does the same.
		btn_alarm_tip_close.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
			}
		});

		alarm_tip_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
			}
		});

		btn_top_alarm = (ImageButton) findViewById(R.id.btn_toprightbutton);
		// Behaves the same as btn_alarm: it opens the boarding page for the first stored reminder.
		btn_top_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (SmartBusRemindDatabase.getInstance(getApplicationContext())
						.getAllRemind().size() > 0) {
					SmartBusRemindBean alarm = SmartBusRemindDatabase
							.getInstance(getApplicationContext())
							.getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", alarm.getFback());
					intent.putExtra("lineNumber", alarm.getLineNumber());
					intent.putExtra("DeviceID", alarm.getDeviceID());
					intent.putExtra("stationName", alarm.getStationName());

					startActivity(intent);
				}

			}
		});

		// Loading starts only after all listeners are attached, so a result that calls
		// setClickable(false) on the rows is not undone by a later setOnClickListener, which would
		// make them clickable again.
		loadData();

		getAdList();

		PageAccessLog.sendPageAccessLog(getActivity(),
				Tools.BUS_APPID,
				PageAccessLog.joinFields(getClass().getName(), "", "线路搜索"));
	}

	@Override
	public void onDestroy() {
		// Closing a still-showing dialog first keeps it from staying bound to a window that is
		// going away.
		dismissDialog();
		super.onDestroy();
	}

	/**
	 * 设置标题栏留空功能按钮是否显示
	 */
	private void initAlarmBtn() {
		// Runs on every resume, so the button and tip follow reminders added or removed elsewhere.
		// The tip preference defaults to true, so the tip shows until the user dismisses it.
		if (SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind()
				.size() > 0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			if (BusPreferenceUtils.getInstance(getApplicationContext())
					.getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}

		} else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	final void showDialog() {
		// No dialog is created once the activity is finishing, because the dialog needs a live
		// window; in that case mProgressDialog keeps its previous value.
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null,
					"努力加载中...");
			// A cancelable dialog can be closed with the back key without leaving the page.
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();

		}
	}

	@Override
	public void onResume() {
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
	}

	private void loadData() {
		// The URL is urls + line + "&key=" + the key from Tools, for example "…lineNumber=8&key=…"
		// for line "8".
		SmartBusLineSearchManager myStationManager = new SmartBusLineSearchManager(
				getActivity(), new StringBuilder(urls).append(line).append(
						"&key=" + Tools.getEcryptKey(getApplicationContext()))
						.toString());

		// The listener is set before startManager so the manager's callbacks, OnStart included,
		// reach mListener.
		myStationManager.setManagerListener(mListener);
		myStationManager.startManager();
	}
}
