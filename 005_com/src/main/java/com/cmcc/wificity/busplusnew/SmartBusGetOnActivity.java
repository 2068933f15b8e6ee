/*
 * Shows live arrival times for one bus line, centred on the station the user chose, and manages
 * that station's arrival reminder. onCreate reads the line, station and device keys from the
 * launching Intent, wires the buttons and runs a first fetch with a progress dialog. Results pass
 * through showList, which fills the list and scrolls it to the first bus or the chosen station.
 * While the screen is resumed, a Timer fires every 10 seconds and starts a silent fetch. Each
 * fetch also starts a ScrollTask countdown, and the isrefresh flag blocks further refreshes until
 * that countdown reaches Tools.refreshTime.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.LineStationBusRemindAdapter;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineRemindManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartBusGetOnActivity extends BaseFragmentActivity{
	private RefreshTimerTask refreshTimerTask;//更新计时器task
	private Timer refreshTimer;//定时更新计时器
	String lineNumber;
	List<ArraivlTimeBean> list_time;
	LineArraivlTime time_bean;
	private TextView title_name;
	private ImageButton btn_back;
	private ImageButton btn_home;
	private Button btn_alarm;
	private ImageButton btn_refresh;
	TextView tv_anim_refresh;
	private TextView tv_cover_refresh;
	private Button btn_error;
	private ImageButton btn_cover;
	/**
	 * Countdown shared by ScrollTask and refreshHandler; -1 means idle, so the first increment
	 * sends 0.
	 */
	int current=-1;//刷新进度
	/**
	 * True while a countdown runs; manual and timer refreshes are ignored until refreshHandler
	 * clears it.
	 */
	boolean isrefresh=false;
	/**
	 * Keeps the "refreshing" toast to one showing per countdown; reset together with isrefresh.
	 */
	boolean isToast=false;
	ScrollTask task=null;
	private ProgressDialog mProgressDialog;
	ListView listview_line_station_time;
	String FBackSign,DeviceID;
	private  String stationName;
	private TextView tv_line_station_info,tv_line_station_set;
	private String startStation;
	private String endStation;
	/**
	 * Position of the launching station in the list, kept from the last showList; it stays at its
	 * previous value (0 at first) if that station is not found.
	 */
	private int index;
	private ImageButton btn_top_alarm;
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;
	private ImageButton remind_tips_del;
	private Integer type;
	private Integer remindCount;
	private NewAdvertLoopView top_adview;
	private NewAdvertLoopView bottom_adview;
	LinearLayout ll_bottom_remind_tips;
	private ImageView cygc_enter;
	/**
	 * Loaded from the stored reminder in initRemindSet, which overrides this default whenever a
	 * reminder exists.
	 */
	Integer count=1;//提前提醒的站数，默认1
	/**
	 * Stations between the first bus and the reminder station, set in showList only when both are
	 * known; onActivityResult compares new lead counts against it.
	 */
	private Integer busleft=-1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_bus_line_station_remind);
        // Registers this screen in the shared activity list; finish() removes it again.
        SmartBusMainActivity.activityList.add(getActivity());
		BaseConfig.init2(getApplicationContext());
		title_name = (TextView) findViewById(R.id.title_name);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_refresh=(ImageButton) findViewById(R.id.btn_refresh);
		listview_line_station_time=(ListView) findViewById(R.id.listview_line_station_time);
		tv_cover_refresh = (TextView) findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh = (TextView) findViewById(R.id.tv_anim_refresh);
		tv_line_station_info = (TextView) findViewById(R.id.tv_line_station_info);
		tv_line_station_set=(TextView) findViewById(R.id.tv_line_station_set);
		btn_cover = (ImageButton) findViewById(R.id.btn_cover);
		btn_error = (Button)findViewById(R.id.btn_error);
		ll_bottom_remind_tips = (LinearLayout) findViewById(R.id.ll_bottom_remind_tips);
		remind_tips_del = (ImageButton) findViewById(R.id.remind_tips_del);
		ll_bottom_remind_tips.setVisibility(View.GONE);
		// Assumes the launching Intent carries extras; all four keys are read from the same
		// bundle.
		FBackSign = getIntent().getExtras().getString("FBackSign");
		lineNumber = getIntent().getExtras().getString("lineNumber");
		DeviceID=getIntent().getExtras().getString("DeviceID");
		stationName=getIntent().getExtras().getString("stationName");
		title_name.setText(lineNumber+"路公交车");
		cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),SmartBusCYGCMainActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()), 
						getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()));
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
						@Override
			public void onClick(View v) {
            	finish();
			}
		});

        btn_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SmartBusMainActivity.backMain();
				// Opens the main screen only when SmartBusMainActivity.backMain() has not left it
				// in front.
				if(!Tools.isMainFront){
					Intent intent=new Intent(getActivity(),SmartBusMainNewActivity.class);
			    	startActivity(intent);
				}
			}
		});
        
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A second tap during the countdown does nothing, so the server is not hit again
				// before Tools.refreshTime seconds pass.
				if(isrefresh){
					return;
				}else{
					tv_anim_refresh.setVisibility(View.VISIBLE);
					PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusGetOnActivity.this.getClass().getName(), "", "跟车"));
					// This uses the dialog-showing listener, unlike the timer path, which uses
					// mRefreshListener.
					getData();
					isrefresh=true;
					task=new ScrollTask(SmartBusGetOnActivity.this);       
			        task.start(); 
				}
			}
		});
        
        tv_anim_refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isrefresh&&!isToast){
					showToast(getResources().getString(R.string.refreshing), 3000);
					isToast=true;
				}
			}
		});
        
        btn_error.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(ErrorTools.arrivleRemindErrors != null && ErrorTools.arrivleRemindErrors.size() > 0){
					Intent intent=new Intent(getApplicationContext(),SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE", R.style.MyDialog);
					intent.putExtra("ec", "ArrivleRemind");
					intent.putExtra("lineNum", lineNumber);
					startActivity(intent);
				}else{
					showToast(SmartBusGetOnActivity.this.getApplicationContext().getResources().getString(R.string.network_unavailable));
				}
			}
		});
        
        btn_alarm = (Button) findViewById(R.id.btn_alarm);
        btn_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Acts only when this line has no stored reminder but some other reminder does,
				// then opens a new copy of this screen for the first stored reminder.
				if(SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).isRemindExist(lineNumber, FBackSign, DeviceID) <= 0 && SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).getAllRemind().size() > 0){
					SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).getAllRemind().get(0);
					Intent intent=new Intent(SmartBusGetOnActivity.this.getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", remindBean.getFback());
			    	intent.putExtra("lineNumber", remindBean.getLineNumber());
			    	intent.putExtra("DeviceID", remindBean.getDeviceID());
			    	intent.putExtra("stationName", remindBean.getStationName());
			    	startActivity(intent);
				}
			}
		});
        
        remind_tips_del.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ll_bottom_remind_tips.setVisibility(View.GONE);
			}
		});
        
        tv_line_station_set.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(SmartBusGetOnActivity.this.getApplicationContext(),SmartBusRemindSetActivity.class);
				intent.putExtra("FLAG_APPLY_STYLE", R.style.MyDialog);
				intent.putExtra("count", count);
				// Request code 0 is not checked on return; onActivityResult reacts only to result
				// code 1.
				startActivityForResult(intent, 0);
			}
		});
        
        alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
        btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
        btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				alarm_tip_main.setVisibility(View.GONE);
				// Saving false keeps initAlarmBtn from showing the tip again on later resumes.
				BusPreferenceUtils.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
        alarm_tip_main.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
        btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
        btn_top_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).isRemindExist(lineNumber, FBackSign, DeviceID) <= 0 && SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).getAllRemind().size() > 0){
					SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(SmartBusGetOnActivity.this.getApplicationContext()).getAllRemind().get(0);
					Intent intent=new Intent(SmartBusGetOnActivity.this.getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", remindBean.getFback());
			    	intent.putExtra("lineNumber", remindBean.getLineNumber());
			    	intent.putExtra("DeviceID", remindBean.getDeviceID());
			    	intent.putExtra("stationName", remindBean.getStationName());
			    	startActivity(intent);
				}
			}
		});
        // Resets the shared lead count before initRemindSet replaces it from any stored reminder.
        Tools.remind_count = 1;
        initRemindSet();
        // onResume also starts a silent fetch, so the first display runs two requests.
        getData();
        getAdList();
        PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(getClass().getName(), "", "跟车"));
	}
	
	private void getAdList(){
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		top_adview.loadAds(AdUtil.REMIND_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.REMIND_AD_BOTTOM, 72, 1, true, 4);
	}

	/**
	 * 获得到站时间信息
	 */
	final void getData() {
	    // getData and getRefreshData build the same request and differ only in the listener:
	    // mListener shows a dialog and toasts on failure, while mRefreshListener does neither.
	    String url=Tools.SMART_BUS_URL+"?m=arrivleRemind&lineNumber="+lineNumber+"&FBackSign="+FBackSign+"&DeviceID="+DeviceID+"&key="+Tools.getEcryptKey(getApplicationContext());
		SmartBusLineRemindManager mLineStationBusLineRemindManager = new SmartBusLineRemindManager(getActivity(), url);
		mLineStationBusLineRemindManager.setManagerListener(mListener);
		mLineStationBusLineRemindManager.startManager();
	}
	
	private void getRefreshData(){
		String url=Tools.SMART_BUS_URL+"?m=arrivleRemind&lineNumber="+lineNumber+"&FBackSign="+FBackSign+"&DeviceID="+DeviceID+"&key="+Tools.getEcryptKey(getApplicationContext());
		SmartBusLineRemindManager mLineStationBusLineRemindManager = new SmartBusLineRemindManager(getActivity(), url);
		mLineStationBusLineRemindManager.setManagerListener(mRefreshListener);
		mLineStationBusLineRemindManager.startManager();
	}

	private OnWebLoadListener<LineArraivlTime> mListener = new OnWebLoadListener<LineArraivlTime>() {
		
		@Override
		public void OnStart() {
			showDialog();
		}
		
		@Override
		public void OnPaserComplete(LineArraivlTime res) {
			// Closes the dialog that OnStart opened before any branch below can return early.
			dismissDialog();
			if(res!=null){
				// Assumes getList() is non-null; an empty list hides the list view instead of
				// showing stale rows.
				if(res.getList().size()>0){
					time_bean=res;
					list_time=res.getList();
					if(!StringUtil.isNullOrEmpty(res.getStartTime())&&!StringUtil.isNullOrEmpty(res.getEndTime())){
						if(!StringUtil.isNullOrEmpty(res.getPrice())){
							
						}
					}
					showList();
				}else{
					listview_line_station_time.setVisibility(View.GONE);
					showToast("暂无数据！");
				}
			}else{
				listview_line_station_time.setVisibility(View.GONE);
				showToast("暂无数据！");
			}
		}
		
		@Override
		public void OnError(String result) {
			dismissDialog();
			showToast(result);
		}

		@Override
		public void OnCancel() {
			
		}
	};
	
   
    final void showList(){
    	// The stored reminder's station, not the launching station, decides busleft; with no
    	// reminder the name stays empty and current stays -1.
    	SmartBusRemindBean remind_bean = SmartBusRemindDatabase.getInstance(getActivity()).queryRemind(lineNumber, FBackSign, DeviceID);
    	String currentStationName = "";
    	if(remind_bean != null){
    		currentStationName = remind_bean.getStationName();
    	}
		int list_size=list_time.size();
		// This local shadows the countdown field of the same name, so the countdown is not touched
		// here.
		int current=-1;
		for(int x=0;x<list_size;x++){
			ArraivlTimeBean tb=list_time.get(x);
			if(x == 0){
				this.startStation = tb.getStationName();
			}else if(x == list_time.size()-1){
				this.endStation = tb.getStationName();
			}
			// If the name repeats, the last match wins because later iterations overwrite index.
			if(tb.getStationName().equals(stationName))
				index=x;
			if(tb.getStationName().equals(currentStationName)){
				current = x;
			}
		}
		listview_line_station_time.setVisibility(View.VISIBLE);
		tv_line_station_info.setText(startStation+"-"+endStation);
		LineStationBusRemindAdapter adapter=new LineStationBusRemindAdapter(getActivity(), time_bean, index,lineNumber,FBackSign,DeviceID);
		listview_line_station_time.setAdapter(adapter);
		BusLocation bus =null;
		// Only the first bus in the list is used for the distance and the scroll position.
		if(time_bean.getBusList()!=null&&time_bean.getBusList().size()>0){
		   bus  = time_bean.getBusList().get(0); 
		}
		if(bus!=null){
			if(current >= 0){
				// Example: reminder station at position 5 and bus startPosition 3 give busleft 2.
				busleft=current-bus.getStartPosition().intValue();
			}
			// Rows are addressed as twice the station position, plus one when the bus is between
			// stations: start 3 and end 3 select row 6, while start 3 and end 4 select row 7.
			if(bus.getStartPosition().equals(bus.getEndPosition())){
				listview_line_station_time.setSelection(bus.getStartPosition().intValue()*2);
			}else{
				listview_line_station_time.setSelection(bus.getStartPosition().intValue()*2+1);
			}
		}else{
			// With no bus, the list scrolls to the launching station's row, index*2.
			listview_line_station_time.setSelection(index*2);
		}
	}
    

	final void showToast(String message) {
		CustomToast.makeText(getActivity(), message).show();
	}
	
	final void showToast(String message,int time) {
		CustomToast.makeText(getActivity(), message).show();
	}
	
	final void showDialog() {
		// Skips dialogs on a finishing activity, where showing a window would fail.
		if(!getActivity().isFinishing()){
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}	
	}
	
	/**
	 * Safe to call when no dialog was shown, because of the null and isShowing checks;
	 * mRefreshListener relies on this.
	 */
	final void dismissDialog() {
		if(!getActivity().isFinishing()){
			if(mProgressDialog != null && mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}	
		}
	}
	
     /**
      * Timer-driven variant of the refresh button: a silent fetch plus the same countdown, skipped
      * while one is already running so 10-second ticks do not stack requests.
      */
     final void backRefresh() {
    	if(!isrefresh){
    		tv_anim_refresh.setVisibility(View.VISIBLE);
    		getRefreshData();
    		isrefresh=true;
			task=new ScrollTask(this);       
	        task.start(); 
    	}
	}
	            
	/**
	 * Background thread that advances the shared countdown once per second and reports each value
	 * to refreshHandler on the main thread. For example, with Tools.refreshTime at 5 it sends 0
	 * through 4 a second apart, then sends 5 and ends. It relies on current being -1 when it
	 * starts.
	 */
	class ScrollTask extends Thread {
        private final SmartBusGetOnActivity activity;

        ScrollTask(SmartBusGetOnActivity activity){
            this.activity = activity;
        }

        @Override
		public void run() {
			while(true){
				activity.current++;
				try {
					// The final value is still sent before breaking, because refreshHandler clears
					// the refresh state only on that exact value.
					if(activity.current<Tools.refreshTime){
						activity.refreshHandler.sendEmptyMessage(activity.current); 
						Thread.sleep(1000);
					}else{
						activity.refreshHandler.sendEmptyMessage(activity.current); 
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs on the Timer's own thread, so it only posts message 1; backRefresh then runs on the
	 * main thread through remindRefreshHandler.
	 */
	class RefreshTimerTask extends TimerTask {
        final SmartBusGetOnActivity activity;

        RefreshTimerTask(SmartBusGetOnActivity activity){
            this.activity = activity;
        }

        @Override
		public void run() {
            activity.remindRefreshHandler.sendEmptyMessage(1);
		}
	}
	
	/**
	 * Created with the activity, so it handles messages on the main thread where the views and
	 * flags are changed.
	 */
	Handler refreshHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what >= 0){
				// Only the value equal to Tools.refreshTime ends the countdown; it resets current
				// to -1 so the next ScrollTask starts from 0 again.
				if(msg.what==Tools.refreshTime){
					tv_anim_refresh.setVisibility(View.GONE);
					if(task!=null){
						task.interrupt();
					}
					isrefresh=false;
					isToast=false;
					current=-1;
				}else{
					isrefresh=true;
				}
			}
		}
	};

	// 定时器触发后台刷新
	Handler remindRefreshHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				backRefresh();
			}
		}
	};

	private OnWebLoadListener<LineArraivlTime> mRefreshListener = new OnWebLoadListener<LineArraivlTime>() {
		
		@Override
		public void OnStart() {

		}
		
		@Override
		public void OnPaserComplete(LineArraivlTime res) {
			// Also closes a dialog still left open by getData if this reply arrives first.
			dismissDialog();
			if(res!=null){
				if(res.getList().size()>0){
					time_bean=res;
					list_time=res.getList();
					showList();
				}
			}
		}
		
		@Override
		public void OnError(String result) {

		}

		@Override
		public void OnCancel() {

		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 is taken to carry a "count" extra, defaulting to 1; data is used without a
		// null check.
		if(resultCode == 1){
			int count_temp = data.getIntExtra("count", 1);
			if(this.count != count_temp){
				SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getActivity()).queryRemind(lineNumber, FBackSign, DeviceID);
				if(bean != null){
					// The new lead must be less than the stations left: with busleft 3, a lead of
					// 3 is rejected and a lead of 2 is saved.
					if(count_temp >= this.busleft)
					{
						showToast("设置失败！当前距离站点小于等于设置提醒站点");
					}else{
						// A stored change is written to the database, to the "busRemindNum"
						// preference, to the field and to the shared Tools value, in that order.
						SmartBusRemindDatabase.getInstance(getActivity()).updateRemindCount(count_temp);
						BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingInt("busRemindNum", count_temp);
						this.count = count_temp;
						Tools.remind_count = this.count;
					}
					
				}else{
					// Without a stored reminder the new lead is kept only in memory and in
					// Tools.remind_count.
					this.count = count_temp;
					Tools.remind_count = this.count;
				}
				
			}
			// Runs even after a rejected change; it re-reads the stored reminder, so the label
			// shows the stored count.
			initRemindSet();
		}
	}
	
	private void initRemindSet(){
		// Preference defaults of 0 map to "ring + vibrate" and "remind once"; type values other
		// than 0, 1 or 2 leave that part of the label empty.
		this.type = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingInt("busRemindType", 0);
		this.remindCount = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingInt("busRemindCount", 0);
		SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getActivity()).queryRemind(lineNumber, FBackSign, DeviceID);
		if(bean != null){
			count = bean.getRemindNum();
			Tools.remind_count = this.count;
		}
		
		String type_desc = "";
		String count_desc = "";
		if(this.type == 0){
			type_desc = "铃声+振动";
		}else if(this.type == 1){
			type_desc = "铃声";
		}else if(this.type == 2){
			type_desc = "振动";
		}
		if(this.remindCount == 0){
			count_desc = "提醒一次";
		}else if(this.remindCount == 1){
			count_desc = "持续提醒";
		}
		
		// Example: type 0, remindCount 0 and count 2 give "铃声+振动/提醒一次/提前2个站提醒".
		tv_line_station_set.setText(type_desc+"/"+count_desc+"/提前"+count+"个站提醒");
	}

	@Override
	public void onDestroy() {
		// Closes a dialog still showing, which would otherwise outlive its window.
		if(mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Stops background polling while the screen is not visible; a cancelled Timer cannot be
		// reused, so onResume builds a new one.
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		Tools.startLocation();
		// Redraws existing data at once, since the stored reminder may have changed while paused.
		if(time_bean!=null&&list_time!=null&&list_time.size()>0){
			showList();
		}
		// Cancels any leftover timer so two timers never poll at once.
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		refreshTimerTask = new RefreshTimerTask(this);
		// First tick after 10 seconds, then every 10 seconds, each going through backRefresh.
		refreshTimer.schedule(refreshTimerTask, 10000L, 10000L);
		initAlarmBtn();
		// Immediate silent fetch, so fresh data does not wait for the first timer tick.
		getRefreshData();
		super.onResume();
	}
	
	private void initAlarmBtn(){
		// The top alarm button shows whenever any reminder is stored, and the tip shows only until
		// the user closes it.
		if(SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size() > 0){
			btn_top_alarm.setVisibility(View.VISIBLE);
			if(BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)){
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else{
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else{
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		super.finish();
        // Removal happens only through finish(), so an activity ended without it stays in the
        // shared list.
        SmartBusMainActivity.activityList.remove(getActivity());
	}
	
	/**
	 * Public entry point that re-runs initAlarmBtn, so the top alarm button and tip match the
	 * reminders currently stored.
	 */
	public void remindSetAnim(){
		initAlarmBtn();
	}
}
