/*
 * Shows, for one bus stop passed in through intent extras, the bus lines serving it with their
 * arrival data, plus favourite, reminder, error-report and advert controls. Each onResume runs a
 * station search; its listener picks the stop whose coordinates equal the extras, builds a summary
 * of end stations, writes a history row and then requests the line times, whose listener fills the
 * list. The refresh button and pull-to-refresh start a ScrollTask thread that posts one tick per
 * second to refreshHandler on the UI thread. Until the final tick, isrefresh blocks further
 * refreshes and the wait toast is shown at most once. The activity adds itself to
 * SmartBusMainActivity.activityList in onCreate and removes itself in finish.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.LineTimeAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusLineTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineTimeManager;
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

import java.util.ArrayList;
import java.util.List;

public class SmartBusLineTimeActivity extends BaseFragmentActivity{
	/**
	 * Base address for the line-time request in getData; getStationData reads Tools.SMART_BUS_URL
	 * directly instead.
	 */
	private String urls = Tools.SMART_BUS_URL;
	private TextView title_name;
	private ImageButton btn_back,btn_refresh,btn_collect,btn_cover,btn_top_alarm,btn_top_invisible,btn_home;
	private Button btn_error,btn_alarm;
	private LinearLayout ll_bottom_time_tips;
	private NewAdvertLoopView top_adview,bottom_adview;
	private TextView tv_cover_refresh,tv_anim_refresh;
	int collectFlag = 0; //0 表示当前并未收藏 用户点击以后执行收藏动作 ，1 表示当前已经收藏 用户点击以后执行取消动作
	ListView list_view_line_time;
	private ProgressDialog mProgressDialog;
	double stationLng,stationLat;
	String stationName;
	String FBackSign;
	List<SmartBusLineTime> listLineTime;
	/**
	 * Tick counter shared by the ScrollTask thread and refreshHandler. It starts at -1 so the
	 * first increment gives tick 0, and the handler sets it back to -1 when a countdown ends.
	 */
	int current = -1;
	/**
	 * True from refreshClick until refreshHandler receives the tick equal to Tools.refreshTime.
	 * While it is set, refreshClick does nothing and pulls or label taps only toast.
	 */
	boolean isrefresh =false;
	ScrollTask task =null;
	/**
	 * Keeps the wait toast to one per countdown; refreshHandler clears it together with isrefresh.
	 */
	boolean isToast = false;
	BusRefreshableView refreshview;
	/**
	 * Starts as the value from the previous page; the station listener later overwrites it with
	 * the built "开往：" summary.
	 */
	String endStations;
	private ImageView cygc_enter;
	
	@Override
	public void finish() {
		// Paired with the add in onCreate, so the shared list holds this activity only while it is
		// open.
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_linetime_layout);
		SmartBusMainActivity.activityList.add(getActivity());
		
		title_name = (TextView)findViewById(R.id.title_name);
		btn_back=(ImageButton)findViewById(R.id.btn_back);
		btn_home=(ImageButton)findViewById(R.id.btn_home);
		btn_collect=(ImageButton)findViewById(R.id.btn_collect);
		btn_refresh=(ImageButton)findViewById(R.id.btn_refresh);
		tv_cover_refresh=(TextView)findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh=(TextView)findViewById(R.id.tv_anim_refresh);
		btn_cover=(ImageButton)findViewById(R.id.btn_cover);
		list_view_line_time=(ListView)findViewById(R.id.list_view_line_time);
		ll_bottom_time_tips=(LinearLayout)findViewById(R.id.ll_bottom_time_tips);
		btn_error=(Button)findViewById(R.id.btn_error);
		listLineTime = new ArrayList<SmartBusLineTime>();
		
        // getExtras() must not be null here, or this line throws. Missing double extras read as
        // 0.0 and then match no stop in the station search.
        FBackSign = getIntent().getExtras().getString("FBackSign");
        stationName = getIntent().getExtras().getString("stationName");
        stationLng = getIntent().getExtras().getDouble("stationLng");
        stationLat = getIntent().getExtras().getDouble("stationLat");
        endStations=getIntent().getExtras().getString("endStations");//记录发来上个页面的首末站名称
        
        title_name.setText(stationName);
        cygc_enter = (ImageView)findViewById(R.id.cygc_enter_view);
        cygc_enter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
				startActivity(intent);
				// Animation resources are looked up by name at run time; an id of 0 from
				// getIdentifier means no animation for that side.
				getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim",  
						getActivity().getPackageName()),getApplicationContext().getResources()
						.getIdentifier("bus_out_to_right", "anim",  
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
        
        btn_refresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	refreshClick();
            }
        });
        tv_anim_refresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// During a countdown, a tap on the animated label shows the wait toast once;
				// outside a countdown the tap does nothing.
				if(SmartBusLineTimeActivity.this.isrefresh && !SmartBusLineTimeActivity.this.isToast){
					showToast(getResources().getString(R.string.smart_bus_refresh_txt),3000);
					isToast = true;
				}
			}
		});
        
      //添加收藏
      		btn_collect.setOnClickListener(new OnClickListener() {
      			@Override
      			public void onClick(View v) {
      				// At 50 or more stored collections, a tap on an uncollected stop only shows
      				// the limit message. Removing a collected stop still works then.
      				if (collectFlag==1 || SmartBusDatabase.getInstance(getApplicationContext()).getCollectCount() <50) {
      					// Called before collectFlag flips, so it chooses the image for the new
      					// state. With flag 0 it sets collect_out, the same image isCollected uses
      					// for a stored favourite.
      					setCollectButtonState();
      					if(collectFlag==0){
      						collectFlag = 1;
      						// Stores the current endStations, which is still the intent value if
      						// the station search has not finished yet.
      						SmartBusDatabase.getInstance(getApplicationContext()).addlineStationTimeCollect(SmartBusLineTimeActivity.this.stationName,
      								SmartBusLineTimeActivity.this.FBackSign, SmartBusLineTimeActivity.this.stationLng,
      								SmartBusLineTimeActivity.this.stationLat,SmartBusLineTimeActivity.this.endStations);
      						showToast("已添加收藏");
      					}else{
      						collectFlag = 0;
      						// Deletion matches on name, sign and coordinates only; endStations
      						// plays no part.
      						SmartBusDatabase.getInstance(getApplicationContext()).dellineStationTimeCollect(SmartBusLineTimeActivity.this.stationName,
      								SmartBusLineTimeActivity.this.FBackSign, SmartBusLineTimeActivity.this.stationLng,
      								SmartBusLineTimeActivity.this.stationLat);
      						showToast("收藏已取消");
      					}
                  }else {
                  	CustomToast.makeText(getActivity(), R.string.smart_bus_history_max_size_txt).show();
                  }
      			}
      		});
      		
      btn_error.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The error page opens only when ErrorTools.lineSelectErrors has entries;
					// otherwise a no-data toast is shown.
					if (ErrorTools.lineSelectErrors!=null && ErrorTools.lineSelectErrors.size() > 0) {
						Intent intent = new Intent(getApplicationContext(),
								SmartBusErrorActivity.class);
						intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
						intent.putExtra("ec", "LineSelect");
						intent.putExtra("stationName", stationName);
						
						startActivity(intent);
					} else {
						showToast(getApplicationContext().getResources().getString(
								R.string.smart_bus_error_nodata_txt));
					}
				}
			});
      		
      		btn_alarm=(Button)findViewById(R.id.btn_alarm);
      		
      		btn_alarm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Opens the boarding page for the first stored reminder. With no reminders the
					// tap does nothing.
					if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0){
						SmartBusRemindBean bean=SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
						Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
						intent.putExtra("FBackSign", bean.getFback());
						intent.putExtra("lineNumber", bean.getLineNumber());
						intent.putExtra("DeviceID", bean.getDeviceID());
						intent.putExtra("stationName", bean.getStationName());
						startActivity(intent);
						
					}
				}
			});
      	
      		alarm_tip_main=(LinearLayout)findViewById(R.id.alarm_tip_main);
      		btn_alarm_tip_close=(ImageButton)findViewById(R.id.btn_alarm_tip_close);
      		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Writing false makes initAlarmBtn keep the tip hidden on every later resume.
					alarm_tip_main.setVisibility(View.GONE);
					BusPreferenceUtils.getInstance(getApplicationContext())
			     	.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
				}
			});
      		
      		
      		alarm_tip_main.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 // A tap anywhere on the tip hides it for good, just like its close button.
					 alarm_tip_main.setVisibility(View.GONE);
					 BusPreferenceUtils.getInstance(getApplicationContext())
				     	.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
				}
			});
      		
      		btn_top_invisible=(ImageButton)findViewById(R.id.btn_top_invisible);
      		
      		
      		btn_top_alarm=(ImageButton)findViewById(R.id.btn_top_alarm);
      		
      		btn_top_alarm.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Same action as btn_alarm: the first stored reminder is opened, and nothing
					// happens when none exist.
					if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0){
						SmartBusRemindBean bean=SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
						Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
						intent.putExtra("FBackSign", bean.getFback());
						intent.putExtra("lineNumber", bean.getLineNumber());
						intent.putExtra("DeviceID", bean.getDeviceID());
						intent.putExtra("stationName", bean.getStationName());
						startActivity(intent);
					}
				}
			});
      		
      		// Loads collectFlag from the database before any tap on the collect button, so the
      		// first tap toggles the stored state.
      		isCollected();//判断是否已收藏，设置按钮状态
      		
      		
      		
      		//初始化下拉刷新
      		refreshview=(BusRefreshableView) findViewById(R.id.refreshview);
      		
      		refreshview.setRefreshEnabled(true);
            
            // During a countdown, the first pull is ended at once and the wait toast is shown.
            // Outside a countdown, a pull behaves like the refresh button.
            refreshview.setRefreshListener(new BusRefreshableView.RefreshListener() {
				@Override
				public void onRefresh(com.cmcc.wificity.busplusnew.views.BusRefreshableView view) {
					if(SmartBusLineTimeActivity.this.isrefresh){
						if(!SmartBusLineTimeActivity.this.isToast){
							refreshview.finishRefresh();
							showToast(getResources().getString(R.string.smart_bus_refresh_txt),3000);
							isToast = true;
						}
					}else{
						refreshClick();	
					}
				}
			});
            
            // Binds the top and bottom advert views and starts loading them.
            getAdList();
            
            // Logs one page access on creation; refreshClick logs again on each accepted refresh.
            PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
    				PageAccessLog.joinFields(getClass().getName(), "", "线路选择"));
	}
	
	@Override
	public void onDestroy() {
		// The progress dialog is closed here so it is not left showing when the activity is
		// destroyed.
		dismissDialog();
		super.onDestroy();
	}
	@Override
	public void onResume() {
		// here to request the data to update the layout!
		Tools.startLocation();
		getStationData();
		// Re-evaluated on each resume, because the reminder store can change while another screen
		// is in front.
		initAlarmBtn();
		super.onResume();
	}
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;
	private void getAdList(){
		
		top_adview= (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		// Both banners use the same arguments and differ only in their placement key.
		top_adview.loadAds(AdUtil.LINETIME_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.LINETIME_AD_BOTTOM, 72, 1, true, 4);
		
	}
	protected void refreshClick(){
		// Only one countdown runs at a time. Pull-to-refresh is disabled and the label shown until
		// refreshHandler gets the final tick, and a new ScrollTask is started for each accepted
		// refresh.
		if(!isrefresh){
			isrefresh = true;
			PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
	    				PageAccessLog.joinFields(getClass().getName(), "", "线路选择"));
		refreshview.setRefreshEnabled(false);
		tv_anim_refresh.setVisibility(View.VISIBLE);
		getStationData();
		task = new ScrollTask();
		task.start();
		}
	}
	
	/**
	 * Created while the activity is constructed, so handleMessage runs on the main thread and may
	 * touch views. Ticks below Tools.refreshTime only keep isrefresh set; the tick equal to it
	 * ends the countdown.
	 */
	Handler refreshHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what >=0){
				if(msg.what != Tools.refreshTime){
					isrefresh = true;
					int what = msg.what;
				}else{
					// End of countdown: hide the label, interrupt the thread, clear both flags,
					// reset the counter and allow pull-to-refresh again.
					tv_anim_refresh.setVisibility(View.GONE);
					if(task!=null){
						task.interrupt();
					}
					isrefresh = false;
					isToast = false;
					current = -1;
					refreshview.setRefreshEnabled(true);
				}
			}
		}
	};
	/**
	 * Background countdown thread. If Tools.refreshTime were 3, it sends ticks 0, 1 and 2 one
	 * second apart, then sends 3 and stops, so a refresh locks the screen for about three seconds.
	 */
	class ScrollTask extends Thread{ 
        @Override 
        public void run() { 
        	while(true){
        		current++;  
    			// An interrupt during sleep lands in this catch and the loop continues, so the
    			// loop ends only through the break.
    			try { 
    				if(current<Tools.refreshTime){
    					refreshHandler.sendEmptyMessage(current);
    					Thread.sleep(1000); 
    				}else{
    					refreshHandler.sendEmptyMessage(current);  
        				break;
    				}
        		}catch (Exception e) {
      		     e.printStackTrace();
      		     
                } 
    		}
   		} 
    }
	final void showDialog() {
		// Shows a dialog only if the activity is not finishing and none is showing, so the chained
		// station and line requests share one dialog. Back can cancel it.
		if (!getActivity().isFinishing() && (mProgressDialog == null || !mProgressDialog.isShowing())) {
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	final void dismissDialog() {
		if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	final void showToast(String resId) {
		CustomToast.makeText(getActivity(), resId).show();
	}

	final void showToast(String resId, int duration) {
		CustomToast.makeText(getActivity(), resId).show();
	}

	/**
	 * Receives the line-time result. A non-empty list replaces listLineTime and rebuilds the list;
	 * null or empty hides the list and shows a no-data toast.
	 */
	private OnWebLoadListener<List<SmartBusLineTime>> mListener = new OnWebLoadListener<List<SmartBusLineTime>>() {

		@Override
		public void OnError(String message) {
			dismissDialog();
			showToast(message);
			refreshview.finishRefresh();
			
		}

		@Override
		public void OnPaserComplete(List<SmartBusLineTime> t) {
			
			dismissDialog();
			// The dialog and the pull animation end on every outcome, before the result is
			// checked.
			refreshview.finishRefresh();
			if(t!=null){
				if(t.size()>0){
					listLineTime = t;
					showList();
				}else{
					list_view_line_time.setVisibility(View.GONE);
					showToast("暂无数据！");
				}
				
			}else{
				list_view_line_time.setVisibility(View.GONE);
				showToast("暂无数据！");
			}
			
			
		}

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnCancel() {

		}

	};
	
	
	/**
	 * Receives the station search. On success it leaves the dialog open and chains into getData;
	 * the next OnStart finds it already showing, and mListener closes it.
	 */
	private OnWebLoadListener<List<SmartBusStopBean>> mStationListener = new OnWebLoadListener<List<SmartBusStopBean>>() {

			@Override
			public void OnError(String message) {
				dismissDialog();
				showToast(message);
				refreshview.finishRefresh();
				
			}

			//返回所有站牌id与经纬度
			@Override
			public void OnPaserComplete(List<SmartBusStopBean> t) {
				
				if(t!=null){
					if(t.size()>0){
						SmartBusStopBean stationBean = null;
						for (SmartBusStopBean stationBean1 : t) {
							// Exact double comparison against the extras; if several stops match,
							// the last one wins. If none match, the no-data branch below runs.
							if(stationLng==stationBean1.getMinlongitude() && stationLat==stationBean1.getMinlatitude()){
								stationBean = stationBean1;
							}
						}
						if(stationBean!=null && stationBean.getLines()!=null){
							// Builds a "开往：" list of distinct end stations. A name counts as seen
							// when it follows "：" or "," and is followed by ",". With ends A, B, A
							// the first two give "开往：A,B,". The third A is skipped, and the
							// trailing comma is cut. With ends A, B the result is "开往：A,B".
							String endStation="开往：";
							int num=stationBean.getLines().size();
							for (int i = 0; i < num; i++) {
								if(!endStation.contains(","+stationBean.getLines().get(i).getEndStation()+",") && !endStation.contains("："+stationBean.getLines().get(i).getEndStation()+",")){
									endStation+=stationBean.getLines().get(i).getEndStation()+(i==num-1?"":",");
								}
							}
							if(endStation.endsWith(",")){
								endStation=endStation.substring(0, endStation.length()-1);
							}
							
							SmartBusLineTimeActivity.this.endStations=endStation;//记录发来上个页面的首末站名称
							// A history row is written on every successful search, so on every
							// resume and every refresh.
							SmartBusDatabase.getInstance(getApplicationContext()).addlineStationTimeHistoryNew(SmartBusLineTimeActivity.this.stationName,
									SmartBusLineTimeActivity.this.FBackSign, SmartBusLineTimeActivity.this.stationLng,
									SmartBusLineTimeActivity.this.stationLat,SmartBusLineTimeActivity.this.endStations);
							// Line times are requested only after the stop is found, so a failed
							// match never reaches mListener.
							getData();
						}else{
							SmartBusLineTimeActivity.this.refreshview.finishRefresh();
							dismissDialog();
							list_view_line_time.setVisibility(View.GONE);
							showToast("暂无数据！");
						}
						
					}else{
						SmartBusLineTimeActivity.this.refreshview.finishRefresh();
						dismissDialog();
						list_view_line_time.setVisibility(View.GONE);
						showToast("暂无数据！");
					}
					
				}else{
					SmartBusLineTimeActivity.this.refreshview.finishRefresh();
					dismissDialog();
					list_view_line_time.setVisibility(View.GONE);
					showToast("暂无数据！");
				}
			}

			@Override
			public void OnStart() {
				showDialog();
			}

			@Override
			public void OnCancel() {

			}

		};
	
	
	private void getStationData() {
		
		// The stop's own coordinates serve as the user position in this query.
		String lines_url=Tools.SMART_BUS_URL + "?m=StationSearch&stationName="
				+ stationName + "&userLng=" + String.valueOf(stationLng) + "&userLat="
				+String.valueOf(stationLat)+ "&key="
				+ Tools.getEcryptKey(getApplicationContext());
		// init and setting
		SmartBusStopManager manager = new SmartBusStopManager(getActivity(), lines_url);
		manager.setManagerListener(mStationListener);
		manager.startManager();
	}
	
	final void getData() {
		// Unlike the station search, this request also carries FBackSign and uses
		// stationLng/stationLat as parameter names.
		String lineTime_url=urls + "?m=LineSelect&stationName="
				+ stationName + "&FBackSign=" + FBackSign + "&stationLng="
				+ stationLng+"&stationLat="+stationLat+ "&key="
				+ Tools.getEcryptKey(getApplicationContext());
		// init and setting
		SmartBusLineTimeManager manager = new SmartBusLineTimeManager(getActivity(), lineTime_url);
		manager.setManagerListener(mListener);
		manager.startManager();
	}

	private void initAlarmBtn() {
		// The top alarm buttons show only while at least one reminder is stored. The tip also
		// needs the preference, which defaults to true until the tip is dismissed.
		if(SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size()>0){
			
			btn_top_alarm.setVisibility(View.VISIBLE);
			btn_top_invisible.setVisibility(View.VISIBLE);
			if(BusPreferenceUtils.getInstance(getApplicationContext())
			     	.getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)){
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else{
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else{
			
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
			btn_top_invisible.setVisibility(View.GONE);
			
		}
	}
	//根据收藏情况显示按钮颜色
		private void isCollected() {
			// The stored lookup result is used directly as the flag: 0 shows the collect image,
			// and any other value shows collect_out and makes the next tap delete.
			collectFlag = SmartBusDatabase.getInstance(getApplicationContext())
					.isLineStationTimeExist(stationName, FBackSign, stationLng,
							stationLat);
			if (collectFlag==0) {
				btn_collect.setImageResource(R.drawable.smart_bus_collect);
			} else {
				btn_collect.setImageResource(R.drawable.smart_bus_collect_out);
			}

		}

		// 根据collectFlag状态改变按钮颜色
		final void setCollectButtonState() {
			if (collectFlag==0) {
				btn_collect.setImageResource(R.drawable.smart_bus_collect_out);
			} else {
				btn_collect.setImageResource(R.drawable.smart_bus_collect);
			}
		}
		
		final void showList(){
			list_view_line_time.setVisibility(View.VISIBLE);
			// A new adapter is built on each call. Indexes from clicks match listLineTime, because
			// that list is replaced only just before this method runs.
			LineTimeAdapter adpter = new LineTimeAdapter(getActivity(), listLineTime);
			list_view_line_time.setAdapter(adpter);
			list_view_line_time.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View view,
						int index, long arg3) {
					SmartBusLineTime info =listLineTime.get(index);
					// Opens the stop detail page only for a valid entry: isValid not "0" or
					// "false", and arrival time not negative. For example, isValid "1" with
					// arrival time -1 is ignored.
					if(info!=null &&  !"0".equals(info.getIsValid()) &&  !"false".equals(info.getIsValid())&&!((info.getArrivle_time())<0)){
						Intent intent=new Intent();
		        		intent.setClass(getApplicationContext(), SmartBusLineStationTimeActivity.class);
		        		intent.putExtra("lineNumber", info.getLineNumber());
		        		intent.putExtra("FBackSign", info.getFBackSign());
		        		intent.putExtra("LNodeId",  info.getLNodeId());
		        		intent.putExtra("stationName", info.getStationName());
		        		intent.putExtra("arrivleNum", info.getArrivleNum());
		        		intent.putExtra("stationLat",info.getMinlatitude());
		        		intent.putExtra("stationLng",info.getMinlongitude());
		                startActivity(intent);
					}
				}
			});
		
		}
}
