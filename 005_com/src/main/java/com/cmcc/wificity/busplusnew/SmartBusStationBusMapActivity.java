/*
 * Shows one bus line on a map: every stop as a marker joined by a polyline, the chosen stop
 * labelled and centred, and bus positions with time and stop-count labels, plus the same figures
 * for up to three buses in text rows. onCreate draws the first frame from the LineArraivlTime
 * passed in the intent. After that a Timer calls refreshData every ten seconds, the loader reports
 * to mListener, and mListener posts the result to refreshHandler, which stores it in entity,
 * redraws through refreshMap and schedules the next timer. onPause stops polling and onResume
 * restarts it.
 */
package com.cmcc.wificity.busplusnew;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineArraivlTimeManager;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.manager.SmartBusRemindManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusTimeMapOverlayView;
import com.cmcc.wificity.busplusnew.views.StationNameMapOverlayView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartBusStationBusMapActivity extends BaseFragmentActivity{
	
	private TextView  title_name;
	private ImageButton btn_back,btn_home,btn_refresh;
	private ProgressDialog mProgressDialog;
	private NewAdvertLoopView top_adview,bottom_adview;

    /** 生成的地图view */
    private MapView mMapView;
    
    /** 百度地图 **/
    BaiduMap mBaiduMap;
    
    /** infowindow view **/
    View mStationPopView = null;
    
    TextView tvStationName;
    
    
    InfoWindow mInfoWindow;
    
    /** 所有站点 **/
    List<Marker> mMarkerStops = null;
    /**
     * Bus label markers added by the latest refreshMap; each redraw removes these from the map
     * before adding new ones, while the stop markers stay.
     */
    List<Overlay> busOverlays = null;
    /**
     * Stop list that the marker click handler reads with the index of the tapped marker in
     * mMarkerStops.
     */
    List<ArraivlTimeBean>  stations;

    private TextView tv_station_num1,tv_station_num2,tv_station_num3;
    private TextView tv_station_time1,tv_station_time2,tv_station_time3;
    
    private String lineNumber,FBackSign,LNodeId,arriveNum;
    
    /**
     * Position in the stop list of the stop to label and zoom to; the intent extra defaults it to
     * 0.
     */
    private int index;
    
    int current = -1;
    
    boolean isrefresh = false;
    boolean isToast = false;
    /**
     * Set in onPause and cleared in onResume; refreshHandler checks it so a reply that lands while
     * paused does not start a new timer.
     */
    boolean isPaused = false;
    
    private ImageView cygc_enter;
    
    private ImageButton btn_top_alarm;
    
    LinearLayout alarm_tip_main;
    
    private ImageButton btn_alarm_tip_close;
    
  //定时器
  	private Timer timer;
  	/**
  	 * Recreated each time polling restarts, because a cancelled java.util.Timer cannot schedule
  	 * tasks again.
  	 */
  	private MyTimerTask timeTask;

	private TextView tv_anim_refresh;
	
	/**
	 * Latest line data: stops from getList and buses from getBusList. Set from the intent in
	 * onCreate, then replaced by each result that reaches refreshHandler.
	 */
	LineArraivlTime entity;
	
	/**
	 * Renders a view that is not attached to any window into a bitmap for a marker icon: measuring
	 * with UNSPECIFIED lets the view take its natural size, and the layout call gives it those
	 * bounds; without them the view would have no size to draw into.
	 */
	public static Bitmap convertViewToBitmap(View view){   
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));   
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());   
        view.buildDrawingCache();   
        return view.getDrawingCache();   
    }
	
	class MyTimerTask extends TimerTask
	{

		@Override
		public void run() {
						
			// Runs on the timer's own thread and only starts the request; the reply reaches the
			// screen through mListener and refreshHandler.
			refreshData();
		}
		
	}

	class ScrollTask extends TimerTask
	{

		@Override
		public void run() {
		}
		
	}

	ScrollTask task = null;

	

	/**
	 * Checks isFinishing first so no dialog call is made on a closing activity, and skips a dialog
	 * that is null or already hidden.
	 */
	final void dismissDialog()
	{
		if(!getActivity().isFinishing() && mProgressDialog!=null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
	}
	
	private void getAdList() {
		
	top_adview = (NewAdvertLoopView)findViewById(R.id.top_adview);
	bottom_adview = (NewAdvertLoopView)findViewById(R.id.bottom_adview);
		
	}
	
	/**
	 * The alarm button shows only when at least one reminder is stored; the tip also needs the
	 * show-tip setting, which reads true until the tip's close button stores false.
	 */
	private void initAlarmBtn() {
		if(SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size()>0)
		{
			btn_top_alarm.setVisibility(View.VISIBLE);
			if(BusPreferenceUtils.getInstance(this.getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true))
			{
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else{
				alarm_tip_main.setVisibility(View.GONE);
			}
			
		}else{
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	
	final void refreshData()
	{
		// Query built from lineNumber, FBackSign, LNodeId and arriveNum as read from the intent in
		// onCreate, plus a key from Tools.
		String url = Tools.SMART_BUS_URL+"?m=arrivleTime&lineNumber="+lineNumber+"&FBackSign="+FBackSign+"&LNodeId="+LNodeId+"&arrivle_num="+arriveNum+"&key="+Tools.getEcryptKey(getApplicationContext());
 		SmartBusLineArraivlTimeManager mBusManager = new SmartBusLineArraivlTimeManager(this.getActivity(),url);
		mBusManager.setManagerListener(mListener);
		mBusManager.startManager();
	}

	/**
	 * Draws entity onto the map. Stop markers and the route line are built only on the first call,
	 * while mMarkerStops is null; bus labels and text rows are redone on every call. Needs a
	 * non-null entity: onCreate checks that before the first call, and refreshHandler also skips
	 * empty stop lists.
	 */
	final void refreshMap()
	{		
		Drawable bitmap = null;
		Resources res = getResources();
		
		bitmap = res.getDrawable(R.drawable.station);
		//百度地图显示
		if(mMarkerStops == null)
		{
			// Points are collected in stop order so the polyline runs through the stops in list
			// order.
			List<LatLng> points = new ArrayList<LatLng>();
			
			mMarkerStops = new ArrayList<Marker>();
			
			for(int i=0;i<entity.getList().size();i++)
			{
				// Stop coordinates arrive as strings; Double.parseDouble throws on a null or
				// non-numeric value, which aborts the draw.
				LatLng point = new LatLng(Double.parseDouble(entity.getList().get(i).getLatitude()),
						Double.parseDouble(entity.getList().get(i).getLongitude()));
				//构建MarkerOption，用于在地图上添加Marker
				OverlayOptions option = new MarkerOptions()
				.position(point)
				.icon(BitmapDescriptorFactory
					.fromBitmap(((BitmapDrawable) bitmap).getBitmap())).zIndex(9);
				Marker marker = (Marker) (mBaiduMap.addOverlay(option));
				
				points.add(point);
				mMarkerStops.add(marker);
				
				// The camera first jumps to stop 0 at zoom 13, then the stop at index moves it to
				// zoom 15.5. With index 3 the view ends centred on the fourth stop; with index 0
				// both updates run in one pass and the 15.5 one wins because it comes second.
				if(i==0){
					MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(point, 13.0f);
			        mBaiduMap.setMapStatus(msu);
				}
				
				if(i==index){
					StationNameMapOverlayView nameView = new StationNameMapOverlayView(getActivity(), entity.getList().get(i).getStationName());
					// Name label anchored at its top centre (0.5, 0) so it hangs below the stop
					// point; zIndex 11 keeps it above the stop markers (9) and the route line
					// (10).
					OverlayOptions options1 = new MarkerOptions().position(point).anchor(0.5f, 0).icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(nameView))).zIndex(11);
					mBaiduMap.addOverlay(options1);
					MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(point, 15.5f);
			        mBaiduMap.setMapStatus(msu);
				}
			}
			
			// 添加普通折线绘制
			OverlayOptions ooPolyline = new PolylineOptions().color(0xff9f0e11).points(points).width(6).zIndex(10).visible(true);
			mBaiduMap.addOverlay(ooPolyline);
		}
		
		if(busOverlays == null)
		{
			// The first call only creates the list; later calls first remove the previous bus
			// labels from the map so old positions do not pile up.
			busOverlays = new ArrayList<Overlay>();
		}else{
			//移除车辆图标
			for(Overlay overlay : busOverlays)
			{
				if(overlay != null)
					overlay.remove();
			}
		}
		
		// Rows without a bus get the placeholder first, then the loop fills the rest: with two
		// buses row 3 gets the placeholder and rows 1 and 2 get bus data. A null bus list leaves
		// the rows as they were, though the old labels have already been removed.
		if(entity.getBusList()!=null){
			if(entity.getBusList().size()==0){
				tv_station_num1.setText("暂无数据");
				tv_station_time1.setText("");
				tv_station_num2.setText("暂无数据");
				tv_station_time2.setText("");
				tv_station_num3.setText("暂无数据");
				tv_station_time3.setText("");
			}else if(entity.getBusList().size()==1){
				tv_station_num2.setText("暂无数据");
				tv_station_time2.setText("");
				tv_station_num3.setText("暂无数据");
				tv_station_time3.setText("");
			}else if(entity.getBusList().size()==2){
				tv_station_num3.setText("暂无数据");
				tv_station_time3.setText("");
				}
			
			// Only the first three buses reach the text rows, but every bus with a usable position
			// gets a map label.
			for(int i=0;i<entity.getBusList().size();i++)
			{
				String stationNum = "",stationTime = "";
				BusLocation busLocation = entity.getBusList().get(i);
			     // A station_num of "0" is treated as the bus entering or leaving the stop, with
			     // fixed texts instead of a count and minutes.
			     if("0".equals(busLocation.getStation_num())){
			    	 stationNum = "1站内";
			    	 stationTime = "正在进出站";
			    }else{
			    	 stationNum = busLocation.getStation_num()+"站";
			    	 stationTime = Tools.hourToMin(busLocation.getArrivle_time())+"分钟"; 
			     }
			     if(i==0){
			    	 tv_station_num1.setText(stationNum);
			    	 tv_station_time1.setText(stationTime);
			     }else if(i==1){
			    	 tv_station_num2.setText(stationNum);
			    	 tv_station_time2.setText(stationTime);
			     }else if(i==2){
			    	 tv_station_num3.setText(stationNum);
			    	 tv_station_time3.setText(stationTime);
			     }
				
			    // Buses whose latitude or longitude is not positive still fill a text row but get
			    // no map label.
			    if(busLocation.getMinlatitude() > 0 && busLocation.getMinlongitude () > 0)
				{
			    	String busData="";
				    if("0".equals(busLocation.getStation_num())){
				    	busData = "正在进出站";	 
				     }else{
				    	 // The label puts the minutes on the first line and the stop count on the
				    	 // second.
				    	 busData = Tools.hourToMin(busLocation.getArrivle_time())+"分钟"+"\n"+busLocation.getStation_num()+"站";
				     }
					LatLng point = new LatLng(busLocation.getMinlatitude(),busLocation.getMinlongitude());
					
					View timeLabel = new BusTimeMapOverlayView(getActivity(), busData);
					//构建MarkerOption，用于在地图上添加Marker
					OverlayOptions option = new MarkerOptions()
					.position(point)
					.icon(BitmapDescriptorFactory
						.fromBitmap(convertViewToBitmap(timeLabel))).zIndex(12);
					busOverlays.add(mBaiduMap.addOverlay(option));
				}
			}	
		}
	}
	
	/**
	 * Created as an activity field on the main thread, so it runs on the main looper and can touch
	 * views and the map. what 0 carries a result bundle; any other what, as sent for a null result
	 * or an error, goes straight to the indicator reset and timer restart.
	 */
	Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    if(data!=null){
                    	LineArraivlTime result = (LineArraivlTime) data.getSerializable("result");
                    	
                    	entity = result;
                    	if(entity.getList()==null || entity.getList().size()==0){
                    		// Leaving the switch here skips refreshMap; the indicator reset and timer restart below still run.
                    		break;
                    	}
                    	// Only a non-empty stop list replaces stations, although entity was
                    	// already replaced above even for an empty list.
                    	stations = entity.getList();
                    	
                    	refreshMap();
                    	
                    }
                    break;
            }
            
          //隐藏刷新按钮
			tv_anim_refresh.setVisibility(View.GONE);
			btn_refresh.setVisibility(View.VISIBLE);
			
			//恢复定时器
			if(timer!=null){
				// The repeating timer is cancelled and recreated so the next poll comes ten
				// seconds after this reply, not on the old schedule; purge drops the cancelled
				// task.
				timer.cancel();
				timer.purge();
			}
			// While paused no timer is started; onResume starts one instead.
			if(!isPaused){
				timer = new Timer();
				timeTask = new MyTimerTask();
				timer.schedule(timeTask, 10000L, 10000L);
			}
        }
    };
    
    /**
     * Callback given to SmartBusLineArraivlTimeManager in refreshData; it does not touch views
     * itself and only hands the outcome to refreshHandler.
     */
    private OnWebLoadListener<LineArraivlTime> mListener = new OnWebLoadListener<LineArraivlTime>() {

		@Override
		public void OnPaserComplete(LineArraivlTime result) {
			
			LineArraivlTime resultBean = null;
			
			// When the result is null an empty message is posted, so refreshHandler resets the
			// refresh indicator and restarts the timer.
			if (result==null) {
				refreshHandler.sendEmptyMessage(1);
				return;
			}else{
				// The stop list goes through Tools.sortList with false before refreshHandler sees
				// it, so refreshMap and the click handler get that order.
				result.setList(Tools.sortList(result.getList(),false));
				resultBean = result;
			}
			
			if(resultBean != null){
					// The result travels as a Serializable in the message bundle under the key
					// "result", which refreshHandler reads back.
					Message msg = refreshHandler.obtainMessage(0);
	                Bundle b = new Bundle();
	                b.putSerializable("result", resultBean);
	                msg.setData(b);
	                msg.sendToTarget();
			}
		}

		@Override
		public void OnStart() {
		}

		@Override
		public void OnError(String error) {
			// Errors take the same path as a null result: indicator reset and timer restart
			// without a redraw.
			refreshHandler.sendEmptyMessage(1);
		}

		@Override
		public void OnCancel() {
		}
	};
	
/**
 * Passes a result posted with what 0 under the key "result" to
 * SmartBusRemindManager.checkRemindSound.
 */
Handler remindRefreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    if(data!=null){
                    	LineArraivlTime result = (LineArraivlTime) data.getSerializable("result");
                    	
                		SmartBusRemindManager.getInstance().checkRemindSound(getActivity(), result);
                    	
                    }
                    break;
            }
        }
    };
    
    

	/**
	 * Replaces any dialog still showing before opening a new cancellable one; does nothing once
	 * the activity is finishing.
	 */
	private void showDialog()
	{
		if(!getActivity().isFinishing()){
			if(mProgressDialog != null && mProgressDialog.isShowing())
			{
				dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null,  "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	private void showDialog(String message)
	{
		if(!getActivity().isFinishing()){
			if(mProgressDialog != null && mProgressDialog.isShowing())
			{
				dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null,  message);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	
	final void showToast(String message)
	{
		CustomToast.makeText(getActivity(), message).show();
	}
	
	final void showToast(String message,int len)
	{
		CustomToast.makeText(getActivity(), message).show();
	}
	
	
	/**
	 * Removes this screen from the shared activityList that onCreate added it to.
	 */
	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}


	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartbus_station_bus_map_new);
        
        
        
        SmartBusMainActivity.activityList.add(getActivity());
        
        title_name = (TextView) findViewById(R.id.title_name);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_refresh = (ImageButton) findViewById(R.id.btn_refresh);
		tv_anim_refresh = (TextView) findViewById(R.id.tv_anim_refresh);
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        // Zoom is limited to 13 through 19, so the zooms of 13 and 15.5 used in refreshMap both
        // fall inside it.
        mBaiduMap.setMaxAndMinZoomLevel(19.0f, 13.0f);
        mStationPopView = getLayoutInflater().inflate(R.layout.smartbus_stations_bus_station_popwindow, null);
        tvStationName = (TextView) mStationPopView.findViewById(R.id.tv_station_name);
        cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
        
        
        cygc_enter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(SmartBusStationBusMapActivity.this,SmartBusCYGCMainActivity.class);
				startActivity(i);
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
				// Swaps the refresh button for the in-progress view until refreshHandler swaps
				// them back; the timer cancelled here is replaced by refreshHandler after the
				// reply.
				tv_anim_refresh.setVisibility(View.VISIBLE);
				btn_refresh.setVisibility(View.GONE);
				
				if(timer!=null){
					timer.cancel();
				}
				isrefresh = true;
				isToast = true;
				
				refreshData();
			}
		});
        
        tv_anim_refresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the in-progress view only shows a toast; it does not start another
				// request.
				showToast("正在刷新...");
			}
		});
        
        alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
        btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
        
        btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing the tip stores false, so initAlarmBtn keeps it hidden on later visits.
				if(BusPreferenceUtils.getInstance(SmartBusStationBusMapActivity.this.getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true))
				{
					BusPreferenceUtils.getInstance(SmartBusStationBusMapActivity.this.getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
				}
				
				alarm_tip_main.setVisibility(View.GONE);
			}
		});
        
        alarm_tip_main.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openRemind();
			}
		});
		
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
        
        btn_top_alarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openRemind();
			}
		});
        
		//获取广告
		getAdList();
		
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(getClass().getName(), "", "地图"));
		
		mBaiduMap.setOnMapClickListener(new OnMapClickListener() {
			
			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				return false;
			}
			
			@Override
			public void onMapClick(LatLng point) {
				// 拿掉infoWindow
		        if (mInfoWindow != null) {
		        	mBaiduMap.hideInfoWindow();
		        }
			}
		});
		
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(final Marker marker) {
				// Only stop markers are in mMarkerStops, so the name label and bus labels give -1;
				// returning false leaves those taps to the map's default handling.
				int idx = mMarkerStops.indexOf(marker);
				if(idx < 0){
					return false;
				}
				LatLng ll = marker.getPosition();
				tvStationName.setText(stations.get(idx).getStationName());
                // The one pop-up view is reused for every stop, with the y offset of -55 moving it
                // off the marker's anchor point.
                mInfoWindow = new InfoWindow(mStationPopView, ll, -55);
                // 使infowindow生效
                mBaiduMap.showInfoWindow(mInfoWindow);
				return true;
			}
		});
        
        Intent intent = getIntent();
        lineNumber = intent.getStringExtra("lineNumber");
        FBackSign = intent.getStringExtra("FBackSign");
        LNodeId = intent.getStringExtra("LNodeId");
        arriveNum = intent.getStringExtra("arriveNum");
        index = intent.getIntExtra("index", 0);
        // Initial data from the caller, drawn at once so the map is not empty during the ten
        // seconds before the first poll.
        entity = (LineArraivlTime)IntentUtils.getExtra(intent, "entity");
        
        title_name.setText(lineNumber+"路公交车");
        
        tv_station_num1 = (TextView) findViewById(R.id.tv_station_num1);
        tv_station_num2 = (TextView) findViewById(R.id.tv_station_num2);
        tv_station_num3 = (TextView) findViewById(R.id.tv_station_num3);
        tv_station_time1 = (TextView) findViewById(R.id.tv_station_time1);
        tv_station_time2 = (TextView) findViewById(R.id.tv_station_time2);
        tv_station_time3 = (TextView) findViewById(R.id.tv_station_time3);
        
        
        // Without the entity extra nothing can be drawn, so the screen closes at once; the return
        // skips refreshMap, which would fail on a null entity.
        if(entity!=null){
        	stations = entity.getList();
		}else{
			 showToast("参数错误");
			 finish();
			 return;
		}
           
       refreshMap();
    }
	
	

	/** Opens the boarding screen of the first stored reminder, as the other screens' alarm button does. */
	final void openRemind() {
		// With no stored reminders nothing happens; otherwise the reminder list is read again to
		// take its first entry.
		if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0) {
			SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
			Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
			intent.putExtra("FBackSign", bean.getFback());
			intent.putExtra("lineNumber", bean.getLineNumber());
			intent.putExtra("DeviceID", bean.getDeviceID());
			intent.putExtra("stationName", bean.getStationName());
			startActivity(intent);
		}
	}

	@Override
    public void onDestroy() {
		mMapView.onDestroy();
		// Timer and dialog are both released here so neither outlives the activity.
		if(timer!=null){
			timer.cancel();
		}
        if(mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
  	public void  onPause() {
  		mMapView.onPause();
  		// Polling stops while the screen is hidden; isPaused also keeps refreshHandler from
  		// restarting it when a reply still in flight arrives.
  		isPaused = true;
  		if(timer!=null){
			timer.cancel();
		}
  		super.onPause();
  	}


  	@Override
  	public void onResume() {
  		mMapView.onResume();
  		isPaused = false;
  		Tools.startLocation();
  		initAlarmBtn();
  		//定时任务
  		if(timer!=null){
			 // Any existing timer is cancelled first so resuming never leaves two timers polling;
			 // the first new poll comes after ten seconds.
			 timer.cancel();
			 timer.purge();
		}
		timer = new Timer();
		timeTask = new MyTimerTask();
		timer.schedule(timeTask, 10000L, 10000L);
  		super.onResume();

  	}

}
