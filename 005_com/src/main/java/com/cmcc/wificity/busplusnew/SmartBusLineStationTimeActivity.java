/*
 * Shows live arrival information for every station of one bus line. It reads the line, direction
 * sign, selected station node and bus number from the launching intent, then fetches arrival data
 * from the bus service. The stations go into a list where each station sits at an even row. Two
 * listeners take the fetch results: mListener, used by the first load and the refresh button,
 * drives a progress dialog and toasts when nothing comes back, while mListener2, used by station
 * taps and the 10-second timer, updates without a dialog. The isrefresh flag is set when a refresh
 * starts and is cleared only when a ScrollTask countdown reaches Tools.refreshTime, so the button
 * and the timer cannot start overlapping reloads. A rightward fling on the list opens the
 * single-station arrival screen.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.cmcc.wificity.busplusnew.adapter.LineStationBusNewAdapter;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineArraivlTimeManager;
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
import com.pelvirex.plugin.util.IntentSerializer;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the gesture and touch listener interfaces so that touches on the station list, and on
 * the activity itself, are fed to one GestureDetector whose callbacks are the methods below.
 */
public class SmartBusLineStationTimeActivity extends BaseFragmentActivity implements OnGestureListener, OnTouchListener {

	private String startStation;
	private String endStation;
	private TextView title_name;
	private ImageButton btn_back;
	private ImageButton btn_home;
	private ImageButton btn_collect;
	private ImageButton btn_refresh;
	private ImageButton btn_map;
	private ListView listview_line_station_time;
	private ProgressDialog mProgressDialog;

	private ImageButton btn_cover;
	private TextView tv_cover_refresh;

	private ImageView cygc_enter;

	private Button btn_error;

	/**
	 * Filled from the intent extras in onCreate; LNodeId and stationName are later replaced when
	 * the user taps another station, so every later request and intent uses the newly selected
	 * station.
	 */
	String FBackSign,lineNumber,LNodeId,stationName,arrivleNum,stationLat,stationLng;

	/**
	 * Position in list_time of the selected station, set by showList and by row taps; it is also
	 * sent to the map screen as "index" and to the arrival screen as "siteNum".
	 */
	int index;
	List<ArraivlTimeBean> list_time;
	LineArraivlTime time_bean;
	TextView tv_current_station,tv_station_info;
	TextView tv_startend_station,tv_anim_refresh;
	LineStationBusNewAdapter adapter;
	private Timer refreshTimer;
	private RefreshTimerTask refreshTimerTask;

	private GestureDetector gestureDetector;
	/**
	 * Pixel thresholds for onFling: the finger must travel more than 100 to the right and drift
	 * less than 150 vertically.
	 */
	private static final int FLING_MIN_DISTANCE = 100; //设置识别出的手势的一些的标准距离
	private static final int FLING_MIN_YDISTANCE = 150;

	//广告业务
	private NewAdvertLoopView top_adview;
	private NewAdvertLoopView bottom_adview;

	//广播提醒相关
	private ImageButton btn_top_alarm;
	private Button btn_alarm;
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;

	private int collectFlag = 0;//线路收藏标志

	LinearLayout smart_bus_geton_guide;
	/**
	 * Countdown counter advanced by ScrollTask on its own thread; reset to -1 when the countdown
	 * ends, so the next task's first message is 0.
	 */
	int current = -1;
	/**
	 * isrefresh blocks new refreshes while a countdown runs; isToast limits the "please wait"
	 * toast to one per countdown.
	 */
	boolean isrefresh = false,isToast = false;

	/**
	 *获取广告列表
	 */
	private void getAdList() {
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		top_adview.loadAds(AdUtil.LINEBUS_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.LINEBUS_AD_BOTTOM, 72, 1, true, 4);
	}	

	/**
	 * 加载数据
	 */
	final void getData() {
		// The query is built from the current field values, so after a station tap the request
		// carries the new LNodeId.
		String url = Tools.SMART_BUS_URL+"?m=arrivleTime&lineNumber="+lineNumber+"&FBackSign="+FBackSign+"&LNodeId="+LNodeId+"&arrivle_num="+arrivleNum+"&key="+Tools.getEcryptKey(getApplicationContext());

		// A new manager is made for each load; its results go to mListener, which opens and closes
		// the progress dialog.
		SmartBusLineArraivlTimeManager manager = new SmartBusLineArraivlTimeManager(getActivity(), url);
		manager.setManagerListener(mListener);
		manager.startManager();
	}

	/**
	 * 初始化广播提醒预约按钮情况
	 */
	private void initAlarmBtn(){
		// The reminder button appears only when at least one reminder is stored; the tip also
		// needs the preference, which defaults to true and is set to false by either close action
		// in onCreate.
		if(SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size()>0){
			btn_top_alarm.setVisibility(View.VISIBLE);
			//展示提示
			if(BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)){
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	/**
	 * 线路是否已收藏
	 */
	private void isCollected() {
	}

	/**
	 * 加载数据回调函数
	 */
	private OnWebLoadListener<LineArraivlTime> mListener = new OnWebLoadListener<LineArraivlTime>() {

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnPaserComplete(LineArraivlTime data) {
			dismissDialog();
			if (data != null) {
				// time_bean and list_time are replaced only by a non-empty result, so an empty
				// response leaves the previous list on screen and just shows a toast.
				if(data.getList().size()>0){
					time_bean = data;
					list_time = data.getList();
					// The service hours and price line changes only when start time, end time and
					// price are all non-empty; otherwise the earlier text stays.
					if(!StringUtil.isNullOrEmpty(data.getStartTime())&&!StringUtil.isNullOrEmpty(data.getEndTime())&&!StringUtil.isNullOrEmpty(data.getPrice())){
						tv_station_info.setText("开班:"+data.getStartTime()+",收班:"+data.getEndTime()+" 全程最高票价:"+data.getPrice()+"元");
					}
					showList();
				}else {
					showToast("暂无数据！");
				}
			}else {
				showToast("暂无数据！");
			}
		}

		@Override
		public void OnError(String message) {
			dismissDialog();
			showToast(message);
		}

		@Override
		public void OnCancel() {

		}
	};

	/**
	 * 加载数据回调函数
	 */
	private OnWebLoadListener<LineArraivlTime> mListener2 = new OnWebLoadListener<LineArraivlTime>() {

		@Override
		public void OnStart() {
		}

		@Override
		public void OnPaserComplete(LineArraivlTime data) {
			// Silent variant for background refreshes: no dialog, null or empty results are
			// ignored, and only errors reach the user as a toast.
			if (data != null) {
				if(data.getList().size()>0){
					time_bean = data;
					list_time = data.getList();
					showList();
				}
			}
		}

		@Override
		public void OnError(String message) {
			showToast(message);
		}

		@Override
		public void OnCancel() {

		}
	};
	/**
	 * 取消加载dialog
	 */
	final void dismissDialog() {
		// Skips the dismiss when no dialog is showing.
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}
	/**
	 * 加载展示加载dialog
	 */
	final void showDialog() {
		// Skips the dialog when the activity is closing, so no dialog window is attached to a
		// screen that is going away.
		if(!getActivity().isFinishing()){
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);

			mProgressDialog.show();
		}
	}

	/**
	 * 列表展示
	 */
	final void showList(){
		String current_station = null;
		// Marks only the bean whose node id matches LNodeId with showBus true and records its
		// position and name. Example: with five stations and a match on the third, index becomes
		// 2. If nothing matches, index keeps its previous value and current_station stays null.
		// The first and last names become the start and end stations; with a single station,
		// endStation is not set here.
		for(int i=0;i<list_time.size();i++){
			ArraivlTimeBean item = list_time.get(i);
			if(LNodeId.equals(item.getLNodeId())){
				index = i;
				current_station = item.getStationName();
				item.setShowBus(true);
			}else {
				item.setShowBus(false);

			}
			if(i==0){
				startStation = item.getStationName();
			}else if(i == list_time.size()-1){
				endStation = item.getStationName();
			}
		}
		listview_line_station_time.setVisibility(View.VISIBLE);
		tv_startend_station.setText("起点："+startStation+" 终点："+endStation);
		tv_current_station.setText("当前："+current_station);

		// Only the first result builds the adapter, sets the initial scroll and attaches the click
		// listener; later results go to refreshStation with the new data and index, so the user's
		// scroll position is kept.
		if(adapter == null){
			adapter = new LineStationBusNewAdapter(getActivity(), time_bean, index,arrivleNum,lineNumber,FBackSign,stationName,endStation);
			listview_line_station_time.setAdapter(adapter);
			BusLocation bus = null;
			// Looks for the tracked bus by number; if several entries match, the last one wins,
			// and a null arrivleNum matches none.
			for(BusLocation bus_now : time_bean.getBusList()){
				if(arrivleNum!=null&&arrivleNum.equals(bus_now.getNum())){
					bus = bus_now;
				}
			}
			if(bus!=null){
				// A bus whose start and end positions are equal is at a station, so it scrolls to
				// that station's even row; otherwise it scrolls to the odd row after it. Example:
				// startPosition 3 gives row 6 at the station, or row 7 between the fourth and
				// fifth stations. The offset puts the row near the list's vertical middle.
				if(bus.getStartPosition().equals(bus.getEndPosition())){
					listview_line_station_time.setSelectionFromTop(bus.getStartPosition()*2, (listview_line_station_time.getHeight()-90)/2);
				}else {
					listview_line_station_time.setSelectionFromTop(bus.getStartPosition()*2+1, (listview_line_station_time.getHeight()-90)/2);
				}
			}else {
				listview_line_station_time.setSelectionFromTop(index*2, (listview_line_station_time.getHeight()-90)/2);
			}
			listview_line_station_time.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Only even rows map to stations (station = position / 2), and tapping the
					// station already selected does nothing. Example: position 8 selects station
					// 4, while position 7 is ignored.
					if(position%2==0&&position/2!=index){
						adapter.changeStation(position/2);
						index = position/2;
						ArraivlTimeBean item = time_bean.getList().get(position/2);
						LNodeId = item.getLNodeId();
						stationName = item.getStationName();
						tv_current_station.setText("当前："+stationName);
						// Reloads through refreshData, so the new station's times arrive without a
						// progress dialog.
						refreshData();
					}
				}
			});
		}else {
			adapter.refreshStation(time_bean, index);
		}
	}

	/**
	 * 提示信息
	 */
	final void showToast(String text)
	{
		CustomToast.makeText(getActivity(), text).show();;
	}

	final void showToast(String text,int yOffset)
	{
		CustomToast.makeText(getActivity(), text).show();;
	}

	@Override
	public void finish() {
		super.finish();
		// Also removed in onDestroy, so the entry is dropped whether the screen ends through
		// finish() or is destroyed by the system.
		SmartBusMainActivity.activityList.remove(SmartBusLineStationTimeActivity.this.getActivity());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_line_station_time);
		// Registered here and removed in finish() or onDestroy(), so the shared activity list holds this screen
		// only while it is open.
		SmartBusMainActivity.activityList.add(SmartBusLineStationTimeActivity.this.getActivity());

		title_name = (TextView) findViewById(R.id.title_name);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_map = (ImageButton) findViewById(R.id.btn_map);
		btn_collect = (ImageButton) findViewById(R.id.btn_collect);
		//隐藏收藏按钮
		btn_collect.setVisibility(View.INVISIBLE);
		btn_refresh = (ImageButton) findViewById(R.id.btn_refresh);
		listview_line_station_time = (ListView) findViewById(R.id.listview_line_station_time);
		tv_current_station = (TextView) findViewById(R.id.tv_current_station);
		tv_startend_station = (TextView) findViewById(R.id.tv_startend_station);
		tv_station_info = (TextView) findViewById(R.id.tv_station_info);
		tv_cover_refresh = (TextView) findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh = (TextView) findViewById(R.id.tv_anim_refresh);
		btn_cover = (ImageButton) findViewById(R.id.btn_cover);
		btn_error = (Button) findViewById(R.id.btn_error);
		// Requires the launching intent to carry an extras bundle; each value may still be null if
		// its key is absent.
		FBackSign = getIntent().getExtras().getString("FBackSign");
		lineNumber = getIntent().getExtras().getString("lineNumber");
		LNodeId = getIntent().getExtras().getString("LNodeId");
		stationName = getIntent().getExtras().getString("stationName");
		arrivleNum = getIntent().getExtras().getString("arrivleNum");
		stationLat = getIntent().getExtras().getString("stationLat");
		stationLng = getIntent().getExtras().getString("stationLng");
		title_name.setText(lineNumber+getString(R.string.line_stations));

		cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),SmartBusCYGCMainActivity.class);
				startActivity(intent);
				// Animation ids are looked up by name at runtime; a name that is not found yields
				// 0, which means no animation for that side.
				getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()),
						getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()));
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
				// Does nothing until the first successful load; the whole arrival result is
				// serialized into the intent, and the bus number goes under the key "arriveNum".
				if(time_bean!=null){
					Intent intent = new Intent(getActivity(), SmartBusStationBusMapActivity.class);
					intent.putExtra("lineNumber", lineNumber);
					intent.putExtra("FBackSign", FBackSign);
					intent.putExtra("LNodeId", LNodeId);
					intent.putExtra("arriveNum", arrivleNum);
					intent.putExtra("index", index);
					IntentSerializer.putSerializedExtra(intent, "entity", time_bean);
					startActivity(intent);
				}
			}
		});


		btn_refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A manual refresh uses getData, so it shows the progress dialog, and it starts a
				// countdown during which later taps and timer ticks are ignored.
				if(!isrefresh){
					isrefresh = true;
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
							PageAccessLog.joinFields(getClass().getName(),
									"", "线路图"));
					tv_anim_refresh.setVisibility(View.VISIBLE);
					getData();
					task = new ScrollTask();
					task.start();
				}
			}
		});
		
		tv_anim_refresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps on the countdown label during a refresh show the wait message once per
				// countdown.
				if(isrefresh&&!isToast){
					showToast(getResources().getString(R.string.refresh_wait), 3000);
					isToast = true;
				}
			}
		});

		btn_error.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The error screen opens only when ErrorTools holds recorded arrival-time errors;
				// otherwise a toast says there is nothing to submit.
				if (ErrorTools.arrivleTimeErrors != null&&ErrorTools.arrivleTimeErrors.size()>0) {
					Intent intent = new Intent(getApplicationContext(),SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
					intent.putExtra("ec", "ArrivleTime");
					intent.putExtra("lineNum", lineNumber);
					intent.putExtra("stationName", stationName);
					startActivity(intent);
				} else {
					showToast(getApplicationContext().getResources().getString(R.string.has_no_need_submit_error));
				}

			}
		});

		//广播提醒预约按钮
		btn_alarm = (Button) findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0){
					// Opens the getting-on screen for the first stored reminder only; the database
					// is queried again here rather than reusing the earlier count.
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", bean.getFback());
					intent.putExtra("lineNumber", bean.getLineNumber());
					intent.putExtra("DeviceID", bean.getDeviceID());
					intent.putExtra("stationName", bean.getStationName());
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
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		alarm_tip_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});

		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0){
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", bean.getFback());
					intent.putExtra("lineNumber", bean.getLineNumber());
					intent.putExtra("DeviceID", bean.getDeviceID());
					intent.putExtra("stationName", bean.getStationName());
					startActivity(intent);
				}
			}
		});

		smart_bus_geton_guide = (LinearLayout) findViewById(R.id.smart_bus_geton_guide);
		smart_bus_geton_guide.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				smart_bus_geton_guide.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_GETON_TIP, false);
			}
		});
		// The boarding guide shows until it is tapped once; the tap stores false so it stays
		// hidden on later visits.
		if(BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_GETON_TIP, true)){
			smart_bus_geton_guide.setVisibility(View.VISIBLE);
		}

		//初始化是否已收藏
		isCollected();

		gestureDetector = new GestureDetector(getActivity(), this);

		// List touches go to the gesture detector; its result decides whether the list still
		// handles the event, so a recognised fling is consumed.
		listview_line_station_time.setOnTouchListener(this);

		// The first load runs with the progress dialog; the timer started in onResume handles
		// background updates after that.
		getData();
		getAdList();
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
				PageAccessLog.joinFields(getClass().getName(),
						"", "线路图"));
	}

	@Override
	public void onDestroy(){
		dismissDialog();
		SmartBusMainActivity.activityList.remove(SmartBusLineStationTimeActivity.this.getActivity());
		super.onDestroy();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if(e1!=null&&e2!=null)
		{
			// A right swipe is a drop in (e1.x - e2.x) below -100 with a vertical drift under 150.
			// Example: from x=50 to x=200 with 40 px of drift gives -150, so the arrival screen
			// opens; the same move with 200 px of drift is ignored.
			if ((e1.getX() - e2.getX()) < -FLING_MIN_DISTANCE&&Math.abs(e1.getY()-e2.getY())<FLING_MIN_YDISTANCE){
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SmartBusArraivlTimeActivity.class);
				intent.putExtra("nodeId", LNodeId);
				intent.putExtra("line", lineNumber);
				intent.putExtra("stationName", stationName);
				intent.putExtra("siteNum",index+"");
				intent.putExtra("FBackSign", FBackSign);
				intent.putExtra("start_station",startStation);
				intent.putExtra("end_station",endStation);
				intent.putExtra("stationLng",stationLng);
				intent.putExtra("stationLat",stationLat);
				startActivity(intent);
				return true;
			}

		}
		return false;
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
		return gestureDetector.onTouchEvent(event);
	}
	
	final Handler refreshHandler = new Handler(){
		public void handleMessage(Message msg) {
			// Messages below Tools.refreshTime keep isrefresh set; the message equal to it ends
			// the countdown by hiding the label, interrupting the task and clearing both flags and
			// the counter.
			if(msg.what>=0){
				if(msg.what!=Tools.refreshTime){
					isrefresh = true;
				}else {
					tv_anim_refresh.setVisibility(View.GONE);
					if(task!=null){
						task.interrupt();
					}
					isrefresh = false;
					isToast = false;
					current = -1;
				}
			}
		};
	};

	ScrollTask task = null;
	/**
	 * Countdown thread: it sends the value of current to refreshHandler once a second, then sends
	 * one final message and exits. Example: with refreshTime 10 it sends 0 through 9 a second
	 * apart, then 10.
	 */
	class ScrollTask extends Thread{
		@Override
		public void run() {
			while(true){
				current++;	
				try {
					// current is incremented before this check, so starting from -1 the first
					// message is 0.
					if(current<Tools.refreshTime){
						refreshHandler.sendEmptyMessage(current);
						Thread.sleep(1000);
					}
					else {
						refreshHandler.sendEmptyMessage(current);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	final void refreshData() {
		String url = Tools.SMART_BUS_URL+"?m=arrivleTime&lineNumber="+lineNumber+"&FBackSign="+FBackSign+"&LNodeId="+LNodeId+"&arrivle_num="+arrivleNum+"&key="+Tools.getEcryptKey(getApplicationContext());
		SmartBusLineArraivlTimeManager manager = new SmartBusLineArraivlTimeManager(getActivity(), url);
		manager.setManagerListener(mListener2);
		manager.startManager();
	}

	@Override
	public void onPause() {
		//页面暂停刷新
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		//定位
		Tools.startLocation();
		initAlarmBtn();
		// Cancels any existing timer first, so at most one refresh timer is running after each
		// resume.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		refreshTimerTask = new RefreshTimerTask();
		// The first tick comes 10 seconds after resume, then one every 10 seconds.
		refreshTimer.schedule(refreshTimerTask, 1000 * 10, 1000 * 10);
		super.onResume();
	}

	class RefreshTimerTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the timer's thread, so it only posts a message; remindRefreshHandler then
			// runs the refresh on the thread that created it.
			remindRefreshHandler.sendEmptyMessage(1);
		}
	}

	Handler remindRefreshHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// A tick during a countdown is dropped; otherwise it starts a silent refreshData
				// and a new countdown.
				if(!isrefresh){
					isrefresh = true;
					tv_anim_refresh.setVisibility(View.VISIBLE);
					refreshData();
					task = new ScrollTask();
					task.start();
				}
				break;
			default:
				break;
			}
		};
	};
}
