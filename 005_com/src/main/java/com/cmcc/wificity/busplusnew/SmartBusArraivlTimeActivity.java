/*
 * Shows live arrival information for one bus line at one station. onCreate waits one second, then
 * initView reads the line and station from the launching Intent and wires every control. Unless
 * the station is marked "start" or "end", initView calls loadData, whose callback mListener fills
 * up to three slots (this bus, next, and the one after) with minutes and stops away. The fetched
 * list is kept so that tapping a slot, or swiping left on the refresh view, opens the per-vehicle
 * screen for that index. Refreshes are rationed by a ScrollTask thread that counts seconds into
 * refreshHandler. The activity also keeps a favourite flag in SmartBusDatabase, records a history
 * entry, shows a reminder shortcut when reminders exist, and loads two advert strips.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusArraivlTimeManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView.RefreshListener;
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

/**
 * 实时公交 -- 到站时间
 *
 */
public class SmartBusArraivlTimeActivity extends BaseFragmentActivity implements OnGestureListener, OnTouchListener{
	
	private TextView title_name;
	private ImageButton btn_back;
	private ImageButton btn_home;
	private ImageButton btn_refresh;
	private ImageButton btn_collect;
	
	private TextView tv_cover_refresh;
	TextView tv_anim_refresh;
	
	private ImageButton btn_cover;
	
	private TextView tv_station;
	
	TextView tv_current_time;
	TextView tv_current_time_text_station;
	
	
	TextView tv_next_time;
	TextView tv_next_time_text_station;
	
	TextView tv_three_time;
	TextView tv_three_time_text_station;
	
	private TextView tv_arrival_time;
	
	private LinearLayout ll_next_arraivl_time;
	private LinearLayout ll_arraivl_time;
	private LinearLayout ll_current_arraivl_time;
	private LinearLayout ll_three_arraivl_time;
	
	private RelativeLayout rl_smart_bus_go;//换乘详情
	private Button btn_error;//纠错
	//本站
	RelativeLayout ll_current_arraivl_time_text;
	//下站
	RelativeLayout ll_next_arraivl_time_text;
	//下下站
	RelativeLayout ll_three_arraivl_time_text;
	//本站文字
	TextView tv_current_time_text;
	//下站文字
	TextView tv_next_time_text;
	//下下站文字
	TextView tv_three_time_text;
	
	BusRefreshableView refreshview;
	TextView tv_test1,tv_test2,tv_test3;
	
	/**
	 * Latest non-null result from mListener. timeClick indexes into it, so slot 0, 1 and 2 map to
	 * list.get(0), get(1) and get(2).
	 */
	List<ArraivlTimeBean> list;
	
	private ProgressDialog mProgressDialog;
	
	/**
	 * Filled from Intent extras in initView. siteNum is compared with "start" and "end" there and
	 * in onFling, so it must be present.
	 */
	String line;
	String nodeId;
	String stationName; 
	String siteNum;
	String FBackSign;
	String startStation;
	String endStation;
	String stationLng;
	String stationLat;
	
	/**
	 * Base request string. loadData appends the line number and then the LNodeId, FBackSign,
	 * stationName and key parameters.
	 */
	private String urls = Tools.SMART_BUS_URL + "?m=getArrivalTimeOne&lineNumber=";
	
	/**
	 * 0 means this station is not saved as a favourite, and any other value means it is.
	 * isCollected loads it and the collect button toggles it.
	 */
	int collectFlag = 0;//收藏 初始状态--没有收藏 0没有收藏
	
	private ImageButton btn_top_alarm;//顶部闹钟
	private ImageButton btn_top_invisible;//顶部闹钟
	private ImageButton btn_alarm_tip_close;//顶部提示 关闭
	LinearLayout alarm_tip_main;//顶部提示
	private Button btn_alarm;
	
	private ImageView cygc_enter;//常用工程入口
	
	private GestureDetector gestureDetector;//滑动事件
	/**
	 * Thresholds in pixels, compared in onFling with the horizontal and vertical travel between
	 * the down and up events.
	 */
	private static final int FLING_MIN_DISTANCE = 100,FLING_MIN_YDISTANCE = 150;//最小滑动距离 上下
	private NewAdvertLoopView top_adview,bottom_adview;
	
	/**
	 * 数据加载回调
	 */
	private OnWebLoadListener<List<ArraivlTimeBean>> mListener = new OnWebLoadListener<List<ArraivlTimeBean>>() {
		// Runs when the request starts and shows the blocking progress dialog that OnPaserComplete
		// and OnError later dismiss.
		public void OnStart() {
			showDialog();
		}
		// Each slot follows the same rule. An arrival minute of 0 hides the detail layout and
		// shows bus_end_3 in busplus_bc15. Otherwise the minutes are shown, plus a stop count when
		// that count is above zero. Slots that have no bean show bus_end_2. A list longer than
		// three matches none of the count branches, so only list and count change.
		public void OnPaserComplete(List<ArraivlTimeBean> list) {//数据解析处理
			dismissDialog();
			// Ends the pull-to-refresh animation on every completion, whether or not data arrived.
			refreshview.finishRefresh();
			if (list!=null) {
				// Assigned before the size check, so an empty result also replaces the old list
				// and timeClick then does nothing. A null result leaves the previous list in
				// place.
				SmartBusArraivlTimeActivity.this.list = list;
				if (list.size()>0) {
					count = list.size();
					if (count==1) {
						ArraivlTimeBean bean0 = list.get(0);
						int minute0 = bean0.getArrivleMinute();//分钟
						// Example: minute0 = 5 with getStationNum() = 3 shows a styled "5" in
						// tv_current_time and "/3站" with the 3 in red. minute0 = 0 shows only the
						// bus_end_3 text.
						if (minute0==0) {
							ll_current_arraivl_time_text.setVisibility(View.GONE);
							tv_current_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_current_time_text.setText(R.string.bus_end_3);
							tv_current_time_text_station.setVisibility(View.GONE);
						}else {
							ll_current_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_current_time_text.setVisibility(View.GONE);
							tv_current_time.setText(Tools.addSpans(getActivity(), minute0 + ""));
							if (bean0.getStationNum()>0) {
								tv_current_time_text_station.setVisibility(View.VISIBLE);
								tv_current_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean0.getStationNum()+"</font>" + "站"));
							}else {
								tv_current_time_text_station.setVisibility(View.GONE);
							}
						}
						// With one bus, the next and third slots switch to text-only mode with the
						// bus_end_2 message.
						ll_next_arraivl_time_text.setVisibility(View.GONE);
						ll_three_arraivl_time_text.setVisibility(View.GONE);
						
						
						tv_next_time_text.setVisibility(View.VISIBLE);
						tv_next_time_text.setTextColor(getResColor(R.color.busplus_bc5));
						
						tv_three_time_text.setVisibility(View.VISIBLE);
						tv_three_time_text.setTextColor(getResColor(R.color.busplus_bc5));
						
						tv_next_time_text.setText(R.string.bus_end_2);
						tv_three_time_text.setText(R.string.bus_end_2);
						
						// Plate number and distance of the first bus. refreshClick clears these
						// lines before each reload.
						tv_test1.setText("车牌:"+bean0.getVeNumber()+" 距离："+bean0.getReal_distance());
						
					}else if (count==2) {
						ArraivlTimeBean bean0 = list.get(0);
						ArraivlTimeBean bean1 = list.get(1);
						
						int minute0 = bean0.getArrivleMinute();//分钟
						int minute1 = bean1.getArrivleMinute();//分钟
						
						if (minute0==0) {
							ll_current_arraivl_time_text.setVisibility(View.GONE);
							tv_current_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_current_time_text.setText(R.string.bus_end_3);
							tv_current_time_text_station.setVisibility(View.GONE);
						}else {
							ll_current_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_current_time_text.setVisibility(View.GONE);
							tv_current_time.setText(Tools.addSpans(getActivity(), minute0 + ""));
							if (bean0.getStationNum() >0) {
								tv_current_time_text_station.setVisibility(View.VISIBLE);
								tv_current_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean0.getStationNum()+"</font>" + "站"));
							}else {
								tv_current_time_text_station.setVisibility(View.GONE);
							}
						}
						
						// Same rule as slot 0, applied to the second bean and the "next" views.
						if (minute1==0) {
							
							ll_next_arraivl_time_text.setVisibility(View.GONE);
							tv_next_time_text.setVisibility(View.VISIBLE);
							tv_next_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_next_time_text.setText(R.string.bus_end_3);
							tv_next_time_text_station.setVisibility(View.GONE);
						}else {
							ll_next_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_next_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_next_time_text.setVisibility(View.GONE);
							tv_next_time.setText(Tools.addSpans(getActivity(), minute1 + ""));
							if (bean1.getStationNum() >0) {
								tv_next_time_text_station.setVisibility(View.VISIBLE);
								tv_next_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean1.getStationNum()+"</font>" + "站"));
							}else {
								tv_next_time_text_station.setVisibility(View.GONE);
							}
						}
						
						ll_three_arraivl_time_text.setVisibility(View.GONE);
						tv_three_time_text.setVisibility(View.VISIBLE);
						tv_three_time_text.setTextColor(getResColor(R.color.busplus_bc5));
						tv_three_time_text.setText(R.string.bus_end_2);
						
						tv_test1.setText("车牌:"+bean0.getVeNumber()+" 距离："+bean0.getReal_distance());
						tv_test2.setText("车牌:"+bean1.getVeNumber()+" 距离："+bean1.getReal_distance());
						
					}else if (count ==3) {
						ArraivlTimeBean bean0 = list.get(0);
						ArraivlTimeBean bean1 = list.get(1);
						ArraivlTimeBean bean2 = list.get(2);
						
						int minute0 = bean0.getArrivleMinute();//分钟
						int minute1 = bean1.getArrivleMinute();//分钟
						int minute2 = bean2.getArrivleMinute();//分钟 
						
						if (minute0==0) {
							ll_current_arraivl_time_text.setVisibility(View.GONE);
							tv_current_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_current_time_text.setText(R.string.bus_end_3);
							tv_current_time_text_station.setVisibility(View.GONE);
						}else {
							ll_current_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_current_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_current_time_text.setVisibility(View.GONE);
							tv_current_time.setText(Tools.addSpans(getActivity(), minute0 + ""));
							if (bean0.getStationNum() >0) {
								tv_current_time_text_station.setVisibility(View.VISIBLE);
								tv_current_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean0.getStationNum()+"</font>" + "站"));
							}else {
								tv_current_time_text_station.setVisibility(View.GONE);
							}
						}
						
						if (minute1==0) {
							ll_next_arraivl_time_text.setVisibility(View.GONE);
							tv_next_time_text.setVisibility(View.VISIBLE);
							tv_next_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_next_time_text.setText(R.string.bus_end_3);
							tv_next_time_text_station.setVisibility(View.GONE);
						}else {
							ll_next_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_next_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_next_time_text.setVisibility(View.GONE);
							tv_next_time.setText(Tools.addSpans(getActivity(), minute1 + ""));
							if (bean1.getStationNum() >0) {
								tv_next_time_text_station.setVisibility(View.VISIBLE);
								tv_next_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean1.getStationNum()+"</font>" + "站"));
							}else {
								tv_next_time_text_station.setVisibility(View.GONE);
							}
						}
						
						if (minute2==0) {
							ll_three_arraivl_time_text.setVisibility(View.GONE);
							tv_three_time_text.setVisibility(View.VISIBLE);
							tv_three_time_text.setTextColor(getResColor(R.color.busplus_bc15));
							tv_three_time_text.setText(R.string.bus_end_3);
							tv_three_time_text_station.setVisibility(View.GONE);
						}else {
							ll_three_arraivl_time_text.setVisibility(View.VISIBLE);
							tv_three_time_text.setTextColor(getResColor(R.color.busplus_bc5));
							tv_three_time_text.setVisibility(View.GONE);
							tv_three_time.setText(Tools.addSpans(getActivity(), minute2 + ""));
							if (bean2.getStationNum() >0) {
								tv_three_time_text_station.setVisibility(View.VISIBLE);
								tv_three_time_text_station.setText(Html.fromHtml("/" + "<font color='#FF0000'>"+bean2.getStationNum()+"</font>" + "站"));
							}else {
								tv_three_time_text_station.setVisibility(View.GONE);
							}
						}
						
						tv_test1.setText("车牌:"+bean0.getVeNumber()+" 距离："+bean0.getReal_distance());
						tv_test2.setText("车牌:"+bean1.getVeNumber()+" 距离："+bean1.getReal_distance());
						tv_test3.setText("车牌:"+bean2.getVeNumber()+" 距离："+bean2.getReal_distance());
						
					}
				}else {
					// An empty list and a null list both fall back to showNoData.
					showNoData();
				}
			}else {
				showNoData();
			}
		};
		// The error text from the manager is shown as a toast. The list field and the slot views
		// keep whatever they showed before.
		public void OnError(String error) {
			dismissDialog();
			showToast(error);
			refreshview.finishRefresh();
		};
		public void OnCancel() {
		};
	};
	
	/**
	 * 隐藏加载
	 */
	final void dismissDialog(){
		// Skipped while the activity is finishing. onDestroy dismisses any dialog that is still
		// showing.
		if (!getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}
	
	
	
	/**加载广告
	 * 
	 */
	private void getAdList(){
		
		top_adview = (NewAdvertLoopView) findViewById(R.id.top_adview);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom_adview);
		// Both strips are looked up from the layout and loaded with their own AdUtil slot keys and
		// the same remaining arguments.
		top_adview.loadAds(AdUtil.ARRTIME_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.ARRTIME_AD_BOTTOM, 72, 1, true, 4);
		
	}
	
	/**
	 * Resolves a colour resource id to its ARGB value, used to recolour the slot texts.
	 */
	final int getResColor(int id){
		return getResources().getColor(id);
	}
	
	/**
	 * 初始化顶部闹钟
	 */
	private void initAlarmBtn(){
		List<SmartBusRemindBean> list ;
		
		// Runs from onResume, so the top alarm button appears or disappears after the user adds or
		// removes a reminder elsewhere. The views it touches are looked up in onCreate because
		// onResume runs before the delayed initView.
		list = SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind();
		
		if (list.size()>0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			btn_top_invisible.setVisibility(View.VISIBLE);
			
			// The tip defaults to shown and stays hidden once either close handler stores false
			// under SMART_BUS_SHOW_ALARM_TIP.
			if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else {
				alarm_tip_main.setVisibility(View.GONE);
			}
			
		}else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
			btn_top_invisible.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 初始化
	 */
	final void initView(){
		// Registers this screen in the shared activity list. finish removes it again, so the two
		// calls must stay paired.
		SmartBusMainActivity.activityList.add(getActivity());//将当前Activity 存入引用集合
		
		title_name = (TextView)findViewById(R.id.title_name);
		btn_back = (ImageButton)findViewById(R.id.btn_back);
		btn_home = (ImageButton)findViewById(R.id.btn_home);
		btn_refresh = (ImageButton) findViewById(R.id.btn_refresh);
		tv_cover_refresh = (TextView)findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh = (TextView)findViewById(R.id.tv_anim_refresh);
		btn_cover = (ImageButton)findViewById(R.id.btn_cover);
		btn_collect = (ImageButton)findViewById(R.id.btn_collect);
		
		tv_station = (TextView)findViewById(R.id.tv_station);
		
		tv_current_time = (TextView)findViewById(R.id.tv_current_time);
		tv_current_time_text_station = (TextView)findViewById(R.id.tv_current_time_text_station);
		tv_next_time = (TextView)findViewById(R.id.tv_next_time);
		tv_next_time_text_station = (TextView)findViewById(R.id.tv_next_time_text_station);
		tv_three_time = (TextView)findViewById(R.id.tv_three_time);
		tv_three_time_text_station = (TextView)findViewById(R.id.tv_three_time_text_station);
		
		tv_arrival_time = (TextView)findViewById(R.id.tv_arrival_time);
		
		ll_next_arraivl_time = (LinearLayout)findViewById(R.id.ll_next_arraivl_time);
		ll_current_arraivl_time = (LinearLayout)findViewById(R.id.ll_current_arraivl_time);
		ll_three_arraivl_time = (LinearLayout)findViewById(R.id.ll_three_arraivl_time);
		ll_arraivl_time = (LinearLayout)findViewById(R.id.ll_arraivl_time);
		
		rl_smart_bus_go = (RelativeLayout)findViewById(R.id.rl_smart_bus_go);
		btn_error = (Button)findViewById(R.id.btn_error);
		
		// Each slot passes its index to timeClick: 0 for this bus, 1 for the next, 2 for the
		// third.
		ll_current_arraivl_time.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				timeClick(0);
			}
		});
		
		ll_next_arraivl_time.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				timeClick(1);
			}
		});
		ll_three_arraivl_time.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				timeClick(2);
			}
		});
		
		ll_current_arraivl_time_text = (RelativeLayout)findViewById(R.id.ll_current_arraivl_time_text);
		ll_next_arraivl_time_text = (RelativeLayout)findViewById(R.id.ll_next_arraivl_time_text);
		ll_three_arraivl_time_text = (RelativeLayout)findViewById(R.id.ll_three_arraivl_time_text);
		tv_three_time_text = (TextView)findViewById(R.id.tv_three_time_text);
		tv_next_time_text = (TextView)findViewById(R.id.tv_next_time_text);
		tv_current_time_text = (TextView)findViewById(R.id.tv_current_time_text);
		
		tv_test1 = (TextView)findViewById(R.id.tv_test1);
		tv_test2 = (TextView)findViewById(R.id.tv_test2);
		tv_test3 = (TextView)findViewById(R.id.tv_test3);
		
		// Every extra may be null if the caller omits it. Only siteNum is dereferenced directly,
		// at the start/end check below.
		line = getIntent().getStringExtra("line");
		nodeId = getIntent().getStringExtra("nodeId");
		stationName = getIntent().getStringExtra("stationName");
		siteNum = getIntent().getStringExtra("siteNum");
		FBackSign = getIntent().getStringExtra("FBackSign");
		startStation = getIntent().getStringExtra("start_station");
		endStation = getIntent().getStringExtra("end_station");
		stationLng = getIntent().getStringExtra("stationLng");
		stationLat = getIntent().getStringExtra("stationLat");
		
		tv_station.setText(stationName);
		
		// The title is the line number followed by the "路公交车" suffix, for example "808路公交车" for
		// line "808".
		title_name.setText(line+"路公交车");
		
		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		btn_home.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				SmartBusMainActivity.backMain();
			}
			
		});
		btn_refresh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				refreshClick();
			}
		});
		// tv_anim_refresh is visible only during a refresh countdown. Tapping it shows the wait
		// message once per countdown, because isToast is reset only when the countdown ends.
		tv_anim_refresh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (isrefresh && !isToast) {
					showToast(getResources().getString(R.string.gb_refresh_busTime_busmsg),3000);
					isToast = true;
				}
			}
		});
		
		//换乘详情
		rl_smart_bus_go.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The transfer screen opens only when both coordinates are non-empty.
				// Double.parseDouble throws NumberFormatException if either is not numeric text.
				if (!StringUtil.isNullOrEmpty(stationLng)&&!StringUtil.isNullOrEmpty(stationLat)) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), SmartBusLineTimeActivity.class);
					intent.putExtra("stationName", stationName);
					intent.putExtra("FBackSign", FBackSign);
					intent.putExtra("stationLng", Double.parseDouble(stationLng));
					intent.putExtra("stationLat", Double.parseDouble(stationLat));
					intent.putExtra("endStations", endStation);
					startActivity(intent);
				}
			}
		});
		
		btn_error.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The error-report dialog opens only when ErrorTools holds entries for this screen
				// type, identified by the "ArrivleTimeOne" code. Otherwise a bus_err_3 toast is
				// shown.
				if (ErrorTools.arrivleTimeOneErrors!=null && ErrorTools.arrivleTimeOneErrors.size()>0) {
					Intent intent = new Intent(getApplicationContext(), SmartBusErrorActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
					intent.putExtra("ec", "ArrivleTimeOne");
					intent.putExtra("lineNum", line);
					intent.putExtra("stationName", stationName);
					startActivity(intent);
				}else {
					showToast(getApplicationContext().getResources().getString(R.string.bus_err_3));
				}
			}
		});
		
		btn_alarm = (Button)findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the reminder screen for the first stored reminder and does nothing when
				// none exist. The top alarm handler below does the same.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0) {
					SmartBusRemindBean smartBusRemindBean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					//跳转到闹钟页面
					Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", smartBusRemindBean.getFback());
					intent.putExtra("lineNumber", smartBusRemindBean.getLineNumber());
					intent.putExtra("DeviceID", smartBusRemindBean.getDeviceID());
					intent.putExtra("stationName", smartBusRemindBean.getStationName());
					startActivity(intent);
				}
			}
		});
		
		btn_alarm_tip_close = (ImageButton)findViewById(R.id.btn_alarm_tip_close);
		// Closing the tip also saves false, so initAlarmBtn keeps it hidden from then on.
		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		
		// Tapping anywhere on the tip has the same effect as its close button.
		alarm_tip_main.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		
		btn_top_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0) {
					SmartBusRemindBean smartBusRemindBean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					//跳转到闹钟页面
					Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", smartBusRemindBean.getFback());
					intent.putExtra("lineNumber", smartBusRemindBean.getLineNumber());
					intent.putExtra("DeviceID", smartBusRemindBean.getDeviceID());
					intent.putExtra("stationName", smartBusRemindBean.getStationName());
					startActivity(intent);
				}
			}
		});
		
		// At a first or last stop the three slots are hidden, a fixed message is shown, and no
		// request is made. Only other stations call loadData.
		if (siteNum.equals("start")) {
			ll_next_arraivl_time.setVisibility(View.GONE);
			ll_current_arraivl_time.setVisibility(View.GONE);
			ll_three_arraivl_time.setVisibility(View.GONE);
			ll_arraivl_time.setVisibility(View.VISIBLE);
			tv_arrival_time.setText("本站是始发站，您可以直接从该站调度室咨询下一班车发车时间");
		}else if (siteNum.equals("end")) {
			ll_next_arraivl_time.setVisibility(View.GONE);
			ll_current_arraivl_time.setVisibility(View.GONE);
			ll_three_arraivl_time.setVisibility(View.GONE);
			ll_arraivl_time.setVisibility(View.VISIBLE);
			tv_arrival_time.setText("本站是终点站");
		}else {
			ll_next_arraivl_time.setVisibility(View.VISIBLE);
			ll_current_arraivl_time.setVisibility(View.VISIBLE);
			ll_three_arraivl_time.setVisibility(View.VISIBLE);
			ll_arraivl_time.setVisibility(View.GONE);
			tv_arrival_time.setText("");
			loadData();
		}
		
		btn_collect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// At 50 or more saved entries, adding is refused with bus_err_5; removing still
				// works.
				int count = SmartBusDatabase.getInstance(getApplicationContext()).getCollectCount();
				// setCollectButtonState runs before collectFlag flips, so it shows the icon for
				// the state being entered. Going from 0, it sets the delete icon and then saves
				// the favourite.
				if (count<50 || collectFlag != 0) {
					setCollectButtonState();
					if (collectFlag == 0) {
						collectFlag = 1;//设置为缺省状态--有收藏
						SmartBusDatabase.getInstance(getApplicationContext()).addlineTimeCollect(nodeId, stationName, line, FBackSign,siteNum,startStation,endStation,stationLng,stationLat);
						showToast("已添加收藏");
					} else {
						collectFlag = 0;//设置为缺省状态--没收藏
						SmartBusDatabase.getInstance(getApplicationContext()).dellineTimeCollect(nodeId, stationName, line,FBackSign);
						showToast("收藏已取消");
					}
				}else {
					CustomToast.makeText(getActivity(), R.string.bus_err_5).show();
				}
				
			}
		});
		
		// Pull refresh is enabled here and turned off by refreshClick for the length of each
		// countdown.
		refreshview = (BusRefreshableView)this.findViewById(R.id.refreshable_view);
        refreshview.setRefreshEnabled(true);
        refreshview.setRefreshListener(new RefreshListener() {
			
			@Override
			public void onRefresh(BusRefreshableView view) {
				// A pull outside a countdown reloads. A pull during one stops the animation and
				// shows the wait message once.
				if (!isrefresh) {
					refreshClick();
				}else {
					if (!isToast) {
						refreshview.finishRefresh();
						showToast(getResources().getString(R.string.gb_refresh_busTime_busmsg),3000);
						isToast = true;
					}
				}
			}
		});
		
		// Sets the initial favourite flag and icon before the user can press the collect button.
		isCollected();
		
		//增加最近浏览
		SmartBusDatabase.getInstance(getApplicationContext()).addlineTimeHistoryNew(nodeId,stationName, line, FBackSign,siteNum,startStation,endStation,stationLng,stationLat);
		
		// Touches on the refresh view go to the gesture detector, which calls back into onFling.
		// Before this line, gestureDetector is null and onTouch and onTouchEvent return false.
		gestureDetector = new GestureDetector(getActivity(), this);
		refreshview.setOnTouchListener(this);
		getAdList();
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(this.getClass().getName(), "",  "到站时间"));
	}
	
	
	/**判断是否已收藏
	 * 
	 */
	private void isCollected(){
		// The database result is used directly as the flag: 0 shows the add icon and any other
		// value shows the delete icon.
		collectFlag = SmartBusDatabase.getInstance(getApplicationContext()).islineTimeExist(nodeId, stationName, line,FBackSign);
		if (collectFlag == 0) {//没收藏
			btn_collect.setImageResource(R.drawable.button_add_bus_collect);
		}else {//已收藏
			btn_collect.setImageResource(R.drawable.button_del_bus_collect);
		}
	}
	
	/**
	 * Number of beans in the last non-empty result, which selects the branch in OnPaserComplete.
	 */
	int count;
	/*
	 * 加载数据
	 */
	private void loadData(){
		// Example: with line "808" and nodeId "12", the URL continues
		// "...lineNumber=808&LNodeId=12&FBackSign=" followed by the other parameters. The manager
		// reports back through mListener.
		SmartBusArraivlTimeManager mBusArraivlTimeManager = new SmartBusArraivlTimeManager(getActivity(),urls + line + "&LNodeId=" + nodeId + "&FBackSign="+FBackSign +"&stationName="+stationName+"&key="+Tools.getEcryptKey(getApplicationContext()));
		mBusArraivlTimeManager.setManagerListener(mListener);
		mBusArraivlTimeManager.startManager();
	}
	
	
	/**
	 * 设置收藏按钮的状态
	 */
	final void setCollectButtonState(){
		// The icon is chosen from the flag's value before the toggle: 0 gives the delete icon and
		// anything else gives the add icon.
		if (collectFlag == 0 ) {
			btn_collect.setImageResource(R.drawable.button_del_bus_collect);
		}else {
			btn_collect.setImageResource(R.drawable.button_add_bus_collect);
		}
	}
	
	/**
	 * 显示加载
	 */
	final void showDialog(){
		if (!getActivity().isFinishing()) {
			// Back can cancel the dialog. Cancelling only hides the dialog and leaves the listener
			// in place.
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	/**
	 * 显示没有数据
	 */
	final void showNoData(){
		// All three slots switch to text-only mode with the bus_end_2 message. The detail layouts
		// stay hidden until data with a non-zero minute arrives.
		ll_current_arraivl_time_text.setVisibility(View.GONE);
		ll_next_arraivl_time_text.setVisibility(View.GONE);
		ll_three_arraivl_time_text.setVisibility(View.GONE);
		
		tv_current_time_text.setVisibility(View.VISIBLE);
		tv_next_time_text.setVisibility(View.VISIBLE);
		tv_three_time_text.setVisibility(View.VISIBLE);
		
		tv_current_time_text.setText(R.string.bus_end_2);
		tv_next_time_text.setText(R.string.bus_end_2);
		tv_three_time_text.setText(R.string.bus_end_2);
	}
	
	/**
	 * 显示Toast
	 * @param msg
	 */
	final void showToast(String msg){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	/**
	 * 显示Toast
	 * @param msg
	 */
	final void showToast(String msg ,int duration){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	private void stepView() {
	}
	
	/**
	 * 点击 进入最近的一公交到站时间
	 */
	final void timeClick(int i){
		// Does nothing until data has loaded or when the slot index has no bean. Example: with two
		// beans, timeClick(2) fails the size check because 2 > 2 is false.
		if (list!=null) {
			if (list.size()>i) {
				ArraivlTimeBean bean = list.get(i);
				if (bean!=null) {
					//跳转至最近一辆公交到站时间
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(),SmartBusLineStationTimeActivity.class);
					intent.putExtra("lineNumber", line);
					intent.putExtra("FBackSign", FBackSign);
					intent.putExtra("LNodeId",bean.getLNodeId());
					intent.putExtra("stationName",stationName);
					// The tapped vehicle's own arrivleNum and LNodeId are passed on, while the
					// line and station come from this screen's extras.
					intent.putExtra("arrivleNum", bean.getArrivleNum());
					intent.putExtra("stationLng", stationLng);
					intent.putExtra("stationLat", stationLat);
					startActivity(intent);
				}
			}
		}
	}
	
	@Override
	public void finish() {
		// Removes this screen from the list that initView added it to.
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below.
		setContentView(R.layout.busplus_smartbus_arraivl_time_activity);
		
		// Found here rather than in initView because onResume calls initAlarmBtn before the
		// one-second delay ends.
		btn_top_alarm = (ImageButton)findViewById(R.id.btn_top_alarm);
		btn_top_invisible = (ImageButton)findViewById(R.id.btn_top_invisible);
		alarm_tip_main = (LinearLayout)findViewById(R.id.alarm_tip_main);
		
		
		cygc_enter = (ImageView) this.findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
				startActivity(intent);
				// Animation ids are looked up by name. getIdentifier returns 0 when a name is
				// missing, and a 0 id plays no animation.
				int enter = getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()); //leftToMid出现动画
				int exit = getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()); //exit
				getActivity().overridePendingTransition(enter, exit);				
			}
		});
		// 延迟一秒后初始化页面
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's thread, so it posts to myHandler to run
				// initView on the main thread, where view access is allowed.
				Message message = new Message();
				message.what = 0;
				myHandler.sendMessage(message);
			}
		}, 1000);
	}

	Handler myHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// Skips initialisation if the user left during the one-second delay.
				if (!isFinishing()) {
					initView();
				}
				break;

			default:
				break;
			}
		};
		
	};
	
	
	
	@Override
	public void onDestroy() {
		// Closes a dialog left open by a request that never completed, so it does not outlive the
		// window.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}


	@Override
	public boolean onDown(MotionEvent e) {
		
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		// Example: a swipe from x = 500 to x = 350 gives xDistance = 150, above 100. With a
		// vertical travel of 40, below 150, it opens slot 0 and returns true. A rightward swipe
		// gives a negative xDistance and returns false.
		boolean isOnFling = false;
		if (e1 == null||e2 == null) {
			return isOnFling;
		}
		
		final float xDistance = e1.getX() - e2.getX();// X轴距离
		float yDistance = e1.getY() - e2.getY();//Y 轴距离
		if ( xDistance>FLING_MIN_DISTANCE && Math.abs(yDistance) < FLING_MIN_YDISTANCE) {
			if (!siteNum.equals("start")&&!siteNum.equals("end")) {
				timeClick(0);//执行点击事件
			}
			isOnFling = true;
		}
		return isOnFling;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		
	}


	@Override
	public void onResume() {
		// Starts location updates and refreshes the reminder controls each time the screen returns
		// to the foreground.
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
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
		// Passes the refresh view's touches to the gesture detector and consumes them only when it
		// reports a handled gesture.
		return gestureDetector != null ? gestureDetector.onTouchEvent(event) : false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector != null && gestureDetector.onTouchEvent(event);
	}
    
    /**
     * true from refreshClick until refreshHandler receives the final count. It gates both the
     * refresh button and pull refresh.
     */
    boolean isrefresh = false;
    
    /**
     * 刷新
     */
    protected void refreshClick(){
    	// isrefresh is set here, before the counter starts, and cleared when it reaches
    	// refreshTime. Refreshing by pull is disabled here, so pulling cannot start a second load
    	// during the countdown.
    	if (!isrefresh) {
    		isrefresh = true;
    		// Each manual refresh is logged as a page access, just as initView logs the first
    		// visit.
    		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(this.getClass().getName(), "",  "到站时间"));
    		refreshview.setRefreshEnabled(false);
    		tv_anim_refresh.setVisibility(View.VISIBLE);
    		tv_test1.setText("");
    		tv_test2.setText("");
    		tv_test3.setText("");
    		loadData();
    		// A new thread is started for each countdown. The isrefresh guard above keeps two from
    		// running at once.
    		task = new ScrollTask();
			task.start();
		}
    }
    
    boolean isToast = false;
    
    /**
     * 刷新倒计时，每秒发送一次当前计数
     */
    class ScrollTask extends Thread {
        
        public void run() {
            while (true) {
                // current is shared with refreshHandler, which resets it to -1 on the main thread
                // when the countdown ends.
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
     * -1 while idle, so the first increment in ScrollTask posts 0.
     */
    int current = -1;
    ScrollTask task = null;
    /**
     * Created on the main thread, so messages from ScrollTask are handled there. Counts below
     * refreshTime keep the lock. The final count hides the countdown label, clears isrefresh,
     * isToast and current, and turns pull refresh back on.
     */
    Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Counts start at 0, so every message from ScrollTask passes this check.
            if (msg.what >= 0) {
                if (msg.what != Tools.refreshTime) {
                   isrefresh = true;
                } else {
                    tv_anim_refresh.setVisibility(View.GONE);
                    if (task != null) {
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
	
}
