/*
 * Runs a public-transit transfer search screen: the user picks a start and an end place, chooses
 * one of four route policies with radio buttons, and a Baidu RoutePlanSearch transit search is
 * issued. Picked places come back from SmartBusTransferInputActivity through onActivityResult,
 * told apart by start_code and end_code. The search callback stores the result in
 * Tools.transitRouteResult and builds a fresh list adapter. The refresh button re-runs the search
 * and starts a ScrollTask thread, which posts a count once a second to refreshHandler; the handler
 * clears the refresh state when the count reaches Tools.refreshTime. The activity adds itself to
 * SmartBusMainActivity.activityList in onCreate and removes itself in finish.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cmcc.wificity.busplusnew.adapter.TransferListAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;

/** 
 * 智慧公交换乘查询主界面
 * */
public class SmartBusTransferActivity extends BaseFragmentActivity implements OnCheckedChangeListener, OnGetRoutePlanResultListener{
	
	/**换乘相关变量**/
	private ListView mListView;
	private ImageView cygc_enter;
	private ImageButton btn_refresh,btn_cover,btn_back,btn_home,btn_exchange,btn_top_alarm,btn_alarm_tip_close;
	private Button btn_search;
	private TextView tv_cover_refresh;
	TextView atv_start;
	TextView atv_end;
	LinearLayout alarm_tip_main;
	TextView tv_anim_refresh;
	
	private TransferListAdapter mAdapter;
	private ProgressDialog mProgressDialog;
	private RadioButton rb_less_change,rb_less_walk,rb_less_time,rb_no_subway;
	
	private RoutePlanSearch mSearch = null;
	/**
	 * Chosen start point; onCreate sets it to a bean named 我的位置 with no coordinates, which search
	 * resolves to the current location fix.
	 */
	SmartBusTransferBean start;
	/**
	 * Chosen end point; it starts as null, and search stops with a toast until a place is picked.
	 */
	SmartBusTransferBean end;
	TransitRoutePlanOption option;
	/**
	 * Request codes passed to startActivityForResult, so onActivityResult knows which field a
	 * returned bean fills.
	 */
	int start_code = 1;
	int end_code = 2;
	
	/**
	 * Last count sent by ScrollTask; refreshHandler resets it to -1, so the next task's first
	 * increment sends 0.
	 */
	int current = -1;
	/**
	 * Set by the refresh button and cleared by refreshHandler at the end of the countdown, so only
	 * one ScrollTask runs per countdown.
	 */
	boolean isrefresh = false;//是否处于定时刷新的线程中
	boolean isToast = false;//是否已经弹出Toast
	
	ScrollTask task = null;
	/**
	 * Route policy index used by search: 0 fewest transfers, 1 walk first, 2 time first, 3 no
	 * subway.
	 */
	private int currType = 0;
	
	/**
	 * The keyboard is hidden first, while a focused view still exists to give a window token; the
	 * list entry added in onCreate is removed after the super call.
	 */
	public void finish(){
		hideSoftinput();
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartbus_transfers); 
		SmartBusMainActivity.activityList.add(getActivity());
		
		/**绑定控件**/
		btn_back=(ImageButton)findViewById(R.id.btnBack);
		btn_home=(ImageButton)findViewById(R.id.btnHome);
		btn_refresh=(ImageButton)findViewById(R.id.btn_refresh);
		tv_cover_refresh=(TextView)findViewById(R.id.tv_cover_refresh);
		tv_anim_refresh=(TextView)findViewById(R.id.tv_anim_refresh);
		btn_cover=(ImageButton)findViewById(R.id.btn_coverLayer);
		
		cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
				startActivity(in);
				// Animation resources are looked up by name at runtime through getIdentifier,
				// using the activity's package name.
				getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()),
						getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()));
			}
		});
		
		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		btn_home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SmartBusMainActivity.backMain();
			}
		});
		btn_refresh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Without this guard, repeated taps would start overlapping countdown threads that
				// all share the current counter.
				if(!isrefresh){
					isrefresh = true;
					tv_anim_refresh.setVisibility(View.VISIBLE);
					search();
					task = new ScrollTask();
					task.start();	
				}
			}
		});
		tv_anim_refresh.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Shows the refresh-in-progress hint at most once per countdown; refreshHandler
				// resets isToast when the countdown ends.
				if(isrefresh && !isToast){
					showToast(getResources().getString(R.string.bus_search_refresh),3000);
					isToast = true;
				}
			}
		});
		
		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				// Saving false makes initAlarmBtn keep the tip hidden on later resumes; the tip
				// body's own click listener below does the same.
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,false);
			}
		});
		
		alarm_tip_main.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,false);
			}
		});
		
		
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the first stored reminder is opened; its fields are passed as extras to
				// SmartBusGetOnActivity.
				if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0){
					SmartBusRemindBean sbrb = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", sbrb.getFback());
					intent.putExtra("lineNumber", sbrb.getLineNumber());
					intent.putExtra("DeviceID", sbrb.getDeviceID());
					intent.putExtra("stationName", sbrb.getStationName());
					startActivity(intent);
				}
				
			}
		});
		
		
		btn_exchange = (ImageButton) findViewById(R.id.btn_exchange);
		btn_exchange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Swaps the endpoints and handles null sides, for example start=A, end=B gives
				// start=B, end=A; start=A, end=null gives start=null, end=A; start=null, end=B
				// gives start=B, end=null. A field whose side is null is shown as empty text.
				SmartBusTransferBean temp = start;
				if(start != null){
					if(end != null){
						start = end;
					}else{
						start = null;
					}
					end = temp;
				}else{
					if(end != null){
						start = end;
					}else{
						start = null;
					}
					end = null;
				}
				if(start != null){
					atv_start.setText(start.getName());
				}else{
					atv_start.setText("");
				}
				if(end != null){
					atv_end.setText(end.getName());
				}else{
					atv_end.setText("");
				}
			}
		});
		
		atv_start = (TextView) findViewById(R.id.atv_start);
		atv_end = (TextView) findViewById(R.id.atv_end);

		atv_start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),SmartBusTransferInputActivity.class);
				// The picked place arrives in onActivityResult with requestCode start_code; the
				// end field below uses end_code the same way.
				startActivityForResult(intent,start_code);
			}
		});
		atv_end.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),SmartBusTransferInputActivity.class);
				startActivityForResult(intent,end_code);
			}
		});
		
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
				search();
			}
		});
		rb_less_change = (RadioButton) findViewById(R.id.rb_less_change);
		rb_less_walk = (RadioButton) findViewById(R.id.rb_less_walk);
		rb_less_time = (RadioButton) findViewById(R.id.rb_less_time);
		rb_no_subway = (RadioButton) findViewById(R.id.rb_no_subway);
		// The activity is the shared listener for all four buttons; onCheckedChanged tells them
		// apart by view id.
		rb_less_change.setOnCheckedChangeListener(this);
		rb_less_walk.setOnCheckedChangeListener(this);
		rb_less_time.setOnCheckedChangeListener(this);
		rb_no_subway.setOnCheckedChangeListener(this);
		// If this changes the check state, onCheckedChanged runs search at once, and because end
		// is still null that search only shows the enter-end-point toast.
		rb_less_change.setChecked(true);
		currType = 0;
		
		mListView = (ListView) findViewById(R.id.list);
		
		atv_end.requestFocus();
		
		start = new SmartBusTransferBean();
		start.setName("我的位置");
		
		// Registers this activity as the result listener, so transitSearch results arrive in
		// onGetTransitRouteResult.
		initSearch();
	}
	
	private void initSearch(){
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);
	}
	
	/**显示加载动画**/
	private void showDialog(){
		// The dialog is skipped while the activity is finishing, since it needs the activity's
		// window to attach to.
		if(!getActivity().isFinishing()){
			mProgressDialog = ProgressDialog.show(getActivity(),null,"努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	/***TOAST**/
	private void showToast(String msg){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	/***TOAST**/
	final void showToast(String msg, int time){
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	/**关闭加载动画**/
	private void dismissDialog(){
		if(!getActivity().isFinishing()){
			if(mProgressDialog != null && mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}
		}
	}
	
	/**隐藏软键盘**/
	private void hideSoftinput(){
		// getCurrentFocus is null when no view holds focus; the focused view's window token is
		// needed to hide the keyboard.
		if(getCurrentFocus() != null){
			InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 1 is handled. The bean is read from the "bean" extra, and a missing
		// intent or bean leaves the current endpoint and its text unchanged.
		if(resultCode == 1){
			if(requestCode == start_code){
				if(data != null){
					SmartBusTransferBean res = (SmartBusTransferBean) IntentSerializer.getSerializedExtra(data, "bean");
					if(res != null){
						start = res;
						atv_start.setText(start.getName());
					}
				}
			}else if(requestCode == end_code){
				if(data != null){
					SmartBusTransferBean res = (SmartBusTransferBean) IntentSerializer.getSerializedExtra(data, "bean");
					if(res != null){
						end = res;
						atv_end.setText(end.getName());
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {}

	/**百度公交换乘查询回调**/
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// The dialog is closed before the error check, so it also goes away when the search fails.
		dismissDialog();
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未找到结果");
			return;
		}
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        	// The result goes into the shared static field before the adapter is built; the
        	// adapter itself is given only the two endpoint names.
        	Tools.transitRouteResult = result;
        	mAdapter = new TransferListAdapter(getActivity(), start.getName(), end.getName());
			mListView.setAdapter(mAdapter);
        }
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {}
	
	/**查询**/
	final void search(){
		"".equals(atv_start.getText().toString().trim());
		// A missing end stops the search before any node is built or any dialog is shown.
		if(end == null){
			showToast("请输入终点");
			return;
		}
		if(start != null && end != null){
			// Endpoints are compared by name only, so two places with the same name are rejected
			// even if their coordinates differ.
			if(start.getName().equals(end.getName())){
				showToast("起点和终点不能相同");
				return;
			}
		}
		try {
			PlanNode stNode, enNode;
			// 我的位置 uses the last location fix and needs both coordinates non-zero. Any other place
			// uses its coordinates when both are positive, else a text search by city and name.
			// For example, lat 29.5 and lng 106.5 give withLocation, while lat 0 falls back to
			// withCityNameAndPlaceName(Tools.LOCALCITY, name).
			if("我的位置".equals(start.getName())){
				if(Tools.currLatitude == 0 || Tools.currLongitude == 0){
					showToast("未能获取我的位置");
					return;
				}else{
					stNode = PlanNode.withLocation(new LatLng(Tools.currLatitude, Tools.currLongitude));
				}
			}else{
				if(start.getLat() > 0 && start.getLng() > 0){
					stNode = PlanNode.withLocation(new LatLng(start.getLat(), start.getLng()));
				}else{
					stNode = PlanNode.withCityNameAndPlaceName(Tools.LOCALCITY, start.getName());
				}
			}
			if("我的位置".equals(end.getName())){
				if(Tools.currLatitude == 0 || Tools.currLongitude == 0){
					showToast("未能获取我的位置");
					return;
				}else{
					enNode = PlanNode.withLocation(new LatLng(Tools.currLatitude, Tools.currLongitude));
				}
			}else{
				if(end.getLat() > 0 && end.getLng() > 0){
					enNode = PlanNode.withLocation(new LatLng(end.getLat(), end.getLng()));
				}else{
					enNode = PlanNode.withCityNameAndPlaceName(Tools.LOCALCITY, end.getName());
				}
			}
			// The dialog is shown only after both nodes resolve, so every early return above
			// leaves no dialog open.
			showDialog();
			hideSoftinput();
			option = new TransitRoutePlanOption().from(stNode).city(Tools.LOCALCITY).to(enNode);
			// Maps currType to a policy; any value other than 1, 2 or 3 falls back to transfer
			// first.
			if(currType == 1){
				option.policy(TransitRoutePlanOption.TransitPolicy.EBUS_WALK_FIRST);
			}else if(currType == 2){
				option.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST);
			}else if(currType == 3){
				option.policy(TransitRoutePlanOption.TransitPolicy.EBUS_NO_SUBWAY);
			}else{
				option.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TRANSFER_FIRST);
			}
			// The search is asynchronous, and its result is delivered to onGetTransitRouteResult.
			mSearch.transitSearch(option);
		} catch (Exception e) {
			e.printStackTrace();
			showToast("查询失败");
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Unchecking events are ignored, so each policy change runs exactly one search, from the
		// newly checked button.
		if(isChecked){
			switch (v.getId()) {
			case R.id.rb_less_change:
				currType = 0;
				search();
				break;
			case R.id.rb_less_walk:
				currType = 1;
				search();
				break;
			case R.id.rb_less_time:
				currType = 2;
				search();
				break;
			case R.id.rb_no_subway:
				currType = 3;
				search();
				break;

			default:
				break;
			}
		}
	}
	
	public void onResume(){
		// Location updates restart on every resume, and search reads the resulting
		// Tools.currLatitude and Tools.currLongitude.
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
	}
	
	/**定时更新控件**/
	Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			if(msg.what >= 0){
				if(msg.what != Tools.refreshTime){
					isrefresh = true;
				}else{
					tv_anim_refresh.setVisibility(View.GONE);
					if(task != null){
						task.interrupt();
					}
					isrefresh = false;
					isToast = false;
					current = -1;
				}
			}
		}
	};
	
	/**刷新倒计时线程，每秒发送一次计数**/
	private class ScrollTask extends Thread{
		@Override
		public void run() {
			while(true){
				current++;
				try {
					if(current < Tools.refreshTime){
						refreshHandler.sendEmptyMessage(current);
						Thread.sleep(1000);
					}else{
						refreshHandler.sendEmptyMessage(current);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void initAlarmBtn(){
		// The alarm button and tip appear only when stored reminders exist; the tip also needs the
		// saved preference, which defaults to true.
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
}
