/*
 * Shows the stations of one bus line, named by the intent extras, and lets the user open arrival
 * times for a station, collect or uncollect the line, report errors and reach stored reminders.
 * onCreate wires the views, records the query in history, reads the collection state and calls
 * loadData, whose manager reports back through mListener to show a progress dialog and then fill
 * the list in showList. A refresh click starts a ScrollTask thread that posts a count each second
 * to refreshHandler. The flags isrefresh, isToast and current are shared by that thread, the
 * handler and the click listeners, and are reset when the count reaches Tools.refreshTime.
 * onResume rechecks stored reminders to show or hide the alarm button and tip.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.StationAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusStationDetailManager;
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

import java.util.ArrayList;
import java.util.List;

public class SmartBusStationActivity extends BaseFragmentActivity{
	private ImageButton btn_back;
	private TextView title_name;
	ListView list_stations;
	private TextView tv_start_station;
	private TextView tv_end_station;
	String line;
	String start_station;
	String end_station;
	String FBackSign;
	private ProgressDialog mProgressDialog;
	List<SmartBusStationDetail> listStations;
	/**
	 * Base request address; loadData appends the line number, FBackSign and key to it on every
	 * load.
	 */
	private String urls = Tools.SMART_BUS_URL+"?m=getLineStation&lineNumber=";
	private ImageButton btn_refresh;
	private ImageButton btn_home;
	private ImageButton btn_collect;
	private Button btn_error;
	//用于区分是否已收藏的变量
	int collectFlag = 0;
	//数字滚动定时任务用的current
	int current = -1;
	boolean isrefresh = false; //是否正在刷新
	boolean isToast = false;   //防止吐司重复提示
	/**
	 * Holds the ScrollTask of the current refresh window so refreshHandler can interrupt it when
	 * the count ends; each accepted refresh click replaces it with a new thread.
	 */
	ScrollTask task = null;
	private NewAdvertLoopView top_adview, bottom_adview;
	private Button btn_alarm;
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close, btn_top_alarm;
		
	TextView tv_anim_refresh;
	private TextView tv_cover_refresh;
	private ImageButton btn_cover;
	/*
	 * 关闭加载对话框
	 */
	final void dismissDialog(){
		// The null and isShowing checks make this harmless to call when no load has shown a dialog
		// yet, as onDestroy does.
		if (getActivity().isFinishing()) {
			return;
		}
	    if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
	    }
	}
	
	/**
	 * Both ad views load with the same four numeric arguments and differ only in the slot
	 * constant; the views must come from the layout set in onCreate.
	 */
	private void getAdList() {
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		top_adview.loadAds(AdUtil.LINEINFO_AD_TOP,
				72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.LINEINFO_AD_BOTTOM,
				72, 1, true, 4);
	}
	
	private void initAlarmBtn() {
		SmartBusRemindDatabase database = SmartBusRemindDatabase.getInstance(getActivity());
		// The alarm button appears only when at least one reminder is stored; the tip also needs
		// the preference, which defaults to true until a close click stores false.
		if (database.getAllRemind().size()>0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			Boolean show = BusPreferenceUtils
					.getInstance(getApplicationContext()).getSettingBool(
							Tools.SMART_BUS_SHOW_ALARM_TIP, true);
			if (show) {				
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
		
	}

	@Override
    public void finish() {
	    super.finish();
	    SmartBusMainActivity.activityList.remove(getActivity());
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_station);
		SmartBusMainActivity.activityList.add(getActivity());
		title_name = (TextView) findViewById(R.id.title_name);
		tv_end_station = (TextView) findViewById(R.id.tv_end_station);
		tv_start_station = (TextView) findViewById(R.id.tv_start_station);
		btn_refresh = (ImageButton) findViewById(R.id.btn_refresh_line);
		tv_cover_refresh = (TextView) findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh = (TextView) findViewById(R.id.tv_update_time);
		btn_cover = (ImageButton) findViewById(R.id.btn_cover);
		btn_collect = (ImageButton) findViewById(R.id.btn_collect);	
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_error = (Button) findViewById(R.id.btn_error);
		list_stations = (ListView) findViewById(R.id.list_stations);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		listStations = new ArrayList<SmartBusStationDetail>();
		// A missing extra yields null, and the string concatenations below print it as the text
		// null.
		line = getIntent().getStringExtra("line");
		start_station = getIntent().getStringExtra("start_station");
		end_station = getIntent().getStringExtra("end_station");
		FBackSign = getIntent().getStringExtra("FBackSign");
		title_name.setText(line+"路公交车");
		tv_start_station.setText(start_station);
		tv_end_station.setText(end_station);
		stationName = start_station + "~" + end_station;
		
		cygc_enter = (ImageView) findViewById(R.id.ch_enter);
		cygc_enter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent (SmartBusStationActivity.this.getActivity(),SmartBusCYGCMainActivity.class);
				
				startActivity(intent);
				// Animation ids are looked up by name at run time; getIdentifier returns 0 for an
				// unknown name, and 0 means no animation for that side of the transition.
				getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left",
							"anim", getActivity().getPackageName()),
							getApplicationContext().getResources().getIdentifier("bus_out_to_right",
							"anim", getActivity().getPackageName())
							);
				
			}
		});
		
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		btn_back.setOnClickListener(listener);
		btn_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SmartBusMainActivity.backMain();
			}
		});
		
		
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isrefresh is set here, before ScrollTask starts, and false again when the count
				// reaches refreshTime.
				if(!isrefresh){
					isrefresh = true;
					PageAccessLog.sendPageAccessLog(getActivity(),
							Tools.BUS_APPID,
							PageAccessLog.joinFields(
									SmartBusStationActivity.this.getClass().getName(), "","线路列表"));
					tv_anim_refresh.setVisibility(View.VISIBLE);
					// The load runs independently of the countdown, which only blocks repeat
					// refresh clicks for Tools.refreshTime ticks, however long the load takes.
					loadData();
					task = new ScrollTask(SmartBusStationActivity.this);
					task.start();
				}
			}
		});
		
		tv_anim_refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The refresh tip shows at most once per refresh window; refreshHandler clears
				// isToast when the window ends.
				if(isrefresh&&!isToast){
					showToast(getResources().getString(R.string.refresh_tip),3000);
					isToast=true;
				}
				
			}
		});
		
		btn_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int collectTotal = SmartBusDatabase.getInstance(
						getApplicationContext()).getCollectCount();
				// The limit of 50 applies only when the line is not yet collected, so removal is
				// always allowed.
				if (collectTotal < 50 || collectFlag != 0) {
					// The icon is switched from the old collectFlag before it flips, so it already
					// shows the new state: with flag 0 the collected icon appears, then flag
					// becomes 1 and the line is stored.
					setCollectButtonState();
					if(collectFlag==0){
						collectFlag = 1;
						SmartBusDatabase.getInstance(getApplicationContext()).addlineStationCollect(start_station,end_station,line,FBackSign);
						showToast("已添加收藏");
					}else{
						collectFlag = 0;
						SmartBusDatabase.getInstance(getApplicationContext()).dellineStationCollect(start_station,end_station,line,FBackSign);
						showToast("收藏已取消");
					}
				} else {
					CustomToast.makeText(getActivity(),
							R.string.bus_collection_limit_50).show();
				}
			}
		});
		
		//提交报错
		btn_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The error screen opens only when ErrorTools.lineStationErrors holds at least one
				// entry; otherwise a toast reports that there is no error.
				if(ErrorTools.lineStationErrors != null && ErrorTools.lineStationErrors.size() > 0){
					Intent intent = new Intent(getApplicationContext(),
							SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE",
							R.style.Theme_BusCustomDialog);
					intent.putExtra("ec",
							"LineStation");
					intent.putExtra("lineNum", line);
					startActivity(intent);
				}else{
					showToast(getApplicationContext().getResources().getString(R.string.api_no_error));
				}
			}
		});

		//闹钟
		btn_alarm = (Button) findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the get-on screen for the first stored reminder only; with no reminders
				// the click does nothing.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0) {
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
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
		btn_alarm_tip_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Storing false keeps the tip hidden on later resumes, because initAlarmBtn reads
				// this preference.
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		alarm_tip_main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				// Same effect as the close button: a tap anywhere on the tip hides it for good.
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same behaviour as btn_alarm: first stored reminder, no action when the list is
				// empty.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0) {
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", bean.getFback());
					intent.putExtra("lineNumber", bean.getLineNumber());
					intent.putExtra("DeviceID", bean.getDeviceID());
					intent.putExtra("stationName", bean.getStationName());
					startActivity(intent);
				}
			}
		});
		//判断是否已加入收藏
		isCollected();
		
		//记录线路查询历史
		SmartBusDatabase.getInstance(getApplicationContext()).addlineStationHistoryNew(
				start_station, end_station, line, FBackSign);
		
		// First load on creation; refresh clicks call loadData again with the same line and sign.
		loadData();

		getAdList();
		PageAccessLog
		.sendPageAccessLog(
				getActivity(),
				Tools.BUS_APPID,
				PageAccessLog.joinFields(
						getClass().getName(), "","线路列表"));
	}
	
	/**
	 * 是否已加入收藏
	 */
	private void isCollected() {
		// The database result is used as a flag: 0 means not collected and any other value means
		// collected, the same reading the collect listener uses.
		collectFlag = SmartBusDatabase.getInstance(getApplicationContext()).islineStationExist(start_station,end_station,line,FBackSign);
		if(collectFlag==0){
			btn_collect.setImageResource(R.drawable.nav_bar_un_collect);
		}else{
			btn_collect.setImageResource(R.drawable.nav_bar_collected);
		}
	}
	
	
	final void loadData(){
		SmartBusStationDetailManager manager = new SmartBusStationDetailManager(getActivity(),urls+line+"&FBackSign="+FBackSign+"&key="+Tools.getEcryptKey(getApplicationContext()));
		manager.setManagerListener(mListener);
		manager.startManager();
	}
	
	private OnWebLoadListener<List<SmartBusStationDetail>> mListener = new OnWebLoadListener<List<SmartBusStationDetail>>() {
		public void OnStart() {
			showDialog();
		};
		
		public void OnCancel() {
		};
		public void OnError(String error) {
			dismissDialog();
			showToast(error);
		};
		// Null and empty results are handled alike, hiding the list and showing the no-data toast;
		// only a non-empty result replaces listStations.
		public void OnPaserComplete(List<SmartBusStationDetail> resultList) {
			dismissDialog();
			if (resultList != null) {
				if (resultList.size()>0) {
					listStations = resultList;
					showList();
				}else {
					list_stations.setVisibility(View.GONE);
					showToast("暂无数据！");
				}
			}else {
				list_stations.setVisibility(View.GONE);
				showToast("暂无数据！");
			}
		};
	};
	
	/**
	 * 切换收藏按钮的图标
	 */
	final void setCollectButtonState() {
		// Shows the opposite of the current flag, because the collect listener calls this before
		// flipping collectFlag.
		if(collectFlag==0){
			btn_collect.setImageResource(R.drawable.nav_bar_collected);
		}else{
			btn_collect.setImageResource(R.drawable.nav_bar_un_collect);
		}
	}
	
	
	final void showDialog(){
		if (getActivity().isFinishing()) {
			return;
		}
		// Cancelable, so the back key can close the dialog while the load is still running.
		mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
	}
	
	final void showList(){
		// A new adapter is built from listStations on each successful load, replacing the previous
		// one.
		list_stations.setVisibility(View.VISIBLE);
		StationAdapter stationAdapter = new StationAdapter(getActivity(),listStations);
		list_stations.setAdapter(stationAdapter);
		list_stations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String siteNum = "";
				// With 10 stations, position 0 gives start, 9 gives end and 4 gives an empty
				// value; with a single station position 0 matches the first branch and is marked
				// start.
				if (position == 0) {
					siteNum = "start";
				}else if (position == listStations.size()-1) {
					siteNum = "end";
				}else {
					siteNum = "";
				}
				// position indexes listStations, the same list the adapter was built from.
				SmartBusStationDetail detail = listStations.get(position);
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SmartBusArraivlTimeActivity.class);
				intent.putExtra("nodeId", detail.getLNodeId());
				intent.putExtra("line", line);
				intent.putExtra("stationName", detail.getStationName());
				intent.putExtra("siteNum", siteNum);
				intent.putExtra("FBackSign", FBackSign);
				intent.putExtra("start_station", start_station);
				intent.putExtra("end_station", end_station);
				intent.putExtra("stationLng", detail.getMinlongitude());
				intent.putExtra("stationLat", detail.getMinlatitude());
				startActivity(intent);
			}
		});
	}
	
	
	
	/**
	 *根据 message.what 更新刷新状态
	 */
	Handler refreshHandler = new Handler(){
		@Override
	    public void handleMessage(Message msg) {
			
			// The handler is created as a field while the activity is constructed on the main
			// thread, so handleMessage runs there and may touch views.
			if (msg.what>=0) {
				//判断计时是否结束
				if(msg.what==Tools.refreshTime.intValue()){
					tv_anim_refresh.setVisibility(View.GONE);
					if(task!=null){
						task.interrupt();
					}
					isrefresh = false;
					isToast = false;
					current = -1;
				}else{
					// Any count below the limit keeps refresh clicks blocked.
					isrefresh = true;
				}
			}
			
	    }
	};
	
	//每秒向refreshHandler发送一次计数，直到达到Tools.refreshTime
	static class ScrollTask extends Thread {

		final SmartBusStationActivity owner;

		ScrollTask(SmartBusStationActivity activity) {
			owner = activity;
		}

		@Override
		public void run() {
			
			while (true) {
				// current starts at -1, so the first message is 0; with refreshTime 3 the thread
				// sends 0, 1 and 2 one second apart, then 3, and stops.
				owner.current += 1;
				try {
					if(owner.current < Tools.refreshTime.intValue()) {
						owner.refreshHandler.sendEmptyMessage(owner.current);
						Thread.sleep(1000);
					}else{
						owner.refreshHandler.sendEmptyMessage(owner.current);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private String stationName;
	private ImageView cygc_enter;
	
	final void showToast(String msg){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	final void showToast(String msg,int time){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	@Override
	public void onDestroy() {
		// Closes any open load dialog before the activity is destroyed.
		dismissDialog();
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		// initAlarmBtn runs on every resume, so reminders added or removed on other screens are
		// reflected on return.
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
	}
}
