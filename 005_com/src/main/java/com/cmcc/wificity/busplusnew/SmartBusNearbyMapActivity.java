/*
 * Shows bus stops and the device position on a Baidu map, and lets the user open a stop's
 * timetable from it. onCreate reads the stop list and the mode extras from the launching intent
 * and wires the buttons. When the intent's type is "1" it adds one lettered marker per stop.
 * Tapping a marker opens a popup built from that stop's lines, and tapping the popup opens the
 * stop's timetable screen. The device position is read from Tools.currLatitude and currLongitude
 * through refreshHandler, driven by two timers: a repeating one in nearby mode that keeps the
 * location marker current, and a ten-tick countdown started by the location button. The activity
 * adds itself to SmartBusMainActivity.activityList in onCreate and removes itself in finish.
 */
package com.cmcc.wificity.busplusnew;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartBusNearbyMapActivity extends BaseFragmentActivity{

	private ImageButton btn_back;
	private ImageButton btn_home;
	private ImageButton btn_top_list;
	
	private ImageButton btn_location;
	private MapView mMapView;
	private Button btn_error;
	TextView title_name;
	String station;
	String mNearby;
	/**
	 * Screen density in dots per inch, stamped onto each marker bitmap that getBitmap builds.
	 */
	private final int mDensityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
	
	//公交提醒
	private Button btn_alarm;
	LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;
	private ImageButton btn_top_alarm;
	
	//CYGC入口
	private ImageView cygc_enter;
	
	BaiduMap mBaiduMap;
	InfoWindow mInfoWindow;
	/**
	 * Text fields of the stop popup mPopView, refilled on each stop-marker tap; the same layout is
	 * inflated a second time for mLocPopView so the location popup keeps its own views.
	 */
	TextView tvName, tvDis, tvBus;
	View mPopView = null;
	TextView tvLocName, tvLocDis, tvLocBus;
	View mLocPopView = null;
	/**
	 * Latest device position, written by refreshHandler only when both Tools coordinates are
	 * non-zero; initMyLocationView() places the location marker here.
	 */
	LatLng geoPoint;
	
	//标记是否点击了定位按钮
	private boolean isBtnLocation = false;
	
	//站点信息
	List<SmartBusStopBean> listStops;
	/**
	 * Stop markers in the same order as listStops, so a marker's index here is also its stop's
	 * index; onMarkerClick relies on this match.
	 */
	List<Marker> mMarkerStops = new ArrayList<Marker>();
	/**
	 * Overlay for the device position; it is replaced on each refresh and compared by identity
	 * when a marker is tapped.
	 */
	Marker mMarkerLoc;
	/**
	 * Index in listStops of the stop whose popup was opened last, read when that popup is tapped.
	 */
	int currIndex;
	
	//广告显示
	private NewAdvertLoopView top_adview;
	private NewAdvertLoopView bottom_adview;
	
	/**
	 * A public static final float to get something converted from dip to pixel
	 * based on the screen density
	 */
	public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

	/**
	 * Location-button polling: timer3 runs MyTimerTask3 every second, and timerCount holds the
	 * ticks left before the search is reported as failed.
	 */
	MyTimerTask3 myTimeTask3;
    Timer timer3;
    int timerCount;
	private ProgressDialog mProgressDialog;
	
	/**
	 * A public static method to get something converted from dip to pixel
	 * based on the screen density
	 * 
	 * @param dip
	 *            The value in dip that will converted into pixel
	 * @return The converted integer
	 */
	public static int dipToPixel(int dip) {
		// Adds 0.5 before truncating, so the result rounds to the nearest pixel; at density 2.0,
		// 30 dip gives 60.5, stored as 60.
		return (int) (dip * DENSITY + 0.5f);
	}

	/**
	 * A public static method to get something converted from pixel back to dip
	 * based on the screen density
	 * 
	 * @param pixel
	 *            The value in pixel that will converted into dip
	 * @return The converted float
	 */
	public static float pixelToDip(float pixel) {
		// Only approximately undoes dipToPixel; at density 2.0, 60 px gives 59.5 / 2 = 29.75, not
		// 30, because truncation there dropped the fraction.
		return (pixel - 0.5f) / DENSITY;
	}
	
	/**
	 * 隐藏Dialog
	 */
	final void dismissDialog() {
		// Skips the dismiss while the activity is finishing and when no dialog is showing.
		if (!this.getActivity().isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	@Override
	public void finish() {
		super.finish();
		// Pairs with the add in onCreate, so the shared list does not keep this finished activity.
		SmartBusMainActivity.activityList.remove(SmartBusNearbyMapActivity.this.getActivity());
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartbus_nearby_main_map_layout);
		
		SmartBusMainActivity.activityList.add(getActivity());
		
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_top_list = (ImageButton) findViewById(R.id.btn_top_list);
		btn_location = (ImageButton) findViewById(R.id.btn_location);
		btn_error = (Button) findViewById(R.id.btn_error);
		title_name =(TextView)findViewById(R.id.title_name);
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// Limits zoom to levels 13 through 19; the stop view later zooms to 14, which lies inside
		// this range.
		mBaiduMap.setMaxAndMinZoomLevel(19.0f, 13.0f);
		// Expects the launching intent to carry extras: station names the searched stop for the
		// error screen, and nearBy selects nearby mode when it equals "nearBy".
		station = getIntent().getExtras().getString("station");
		// Stops to mark; marker taps look entries up here by the marker's position in
		// mMarkerStops.
		listStops = (List<SmartBusStopBean>) IntentSerializer.getSerializedExtra(this.getIntent(), "listStops");
		mNearby = getIntent().getExtras().getString("nearBy");
		
		//CYGC入口
		cygc_enter = (ImageView)findViewById(R.id.cygc_enter);
		cygc_enter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
                startActivity(i);
                // Both animation resources are looked up by name at run time; a name that is not
                // found gives identifier 0, which means no animation for that side.
                getActivity().overridePendingTransition(getApplicationContext().getResources().getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName()), getApplicationContext().getResources().getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName()));
            }
        });
		
		 //泡泡
        mPopView = super.getLayoutInflater().inflate(R.layout.smartbus_stop_popup, null);
        tvName = (TextView)mPopView.findViewById(R.id.stop_name);
        tvDis = (TextView)mPopView.findViewById(R.id.stop_dis);
        tvBus = (TextView)mPopView.findViewById(R.id.stop_bus);
        // Kept hidden and empty until a marker tap places it in an info window.
        mPopView.setVisibility(View.GONE);
        tvName.setText("");
        tvDis.setText("");
        tvBus.setText("");
        
        //定位泡泡
        mLocPopView = super.getLayoutInflater().inflate(R.layout.smartbus_stop_popup, null);
        tvLocName = (TextView)mLocPopView.findViewById(R.id.stop_name);
        tvLocDis = (TextView)mLocPopView.findViewById(R.id.stop_dis);
        tvLocBus = (TextView)mLocPopView.findViewById(R.id.stop_bus);
        mLocPopView.setVisibility(View.GONE);
        tvLocName.setText("");
        tvLocDis.setText("");
        tvLocBus.setText("");
        
        //定位按钮监听
        btn_location.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				showDialog("定位中");
				// Nine countdown ticks. The first tick comes after one second and then one each
				// second, so a fix found on ticks one to nine centers the map, and the tenth tick,
				// at count 0, reports failure after about ten seconds.
				timerCount = 9;
				
				// Cancels a countdown still running from an earlier press, so a second press
				// restarts the count instead of adding a second timer.
				if (timer3 != null) {
					timer3.cancel();
					timer3.purge();
	            }
				timer3= new Timer();
				myTimeTask3= new MyTimerTask3();
				timer3.schedule(myTimeTask3, 1000L, 1000L); 
			}
        });
        
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SmartBusNearbyMapActivity.this.finish();
			}
		});
		
		btn_home.setOnClickListener(new OnClickListener() {
					
			@Override
			public void onClick(View arg0) {
				SmartBusMainActivity.backMain();
			}
		});
		
		btn_top_list.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The list button only closes this map, the same as the back button.
				SmartBusNearbyMapActivity.this.finish();
				
			}
		});
		
		btn_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent errorIntent = null;
				// Nearby mode reports against the nearby-station error list; any other mode uses
				// the station-search list and also passes the searched station name.
				if ((mNearby != null) && "nearBy".equals(mNearby)){
					if(ErrorTools.nearbyStationErrors == null || ErrorTools.nearbyStationErrors.size() <= 0){
						// With no error entries there is nothing to report, so only a toast
						// appears and errorIntent stays null.
						showToast(getApplicationContext().getResources().getString(R.string.smartbus_error_station_error_nodata));
						
					} else {
						errorIntent = new Intent(getActivity(), SmartBusErrorActivity.class);
						errorIntent.putExtra("FLAG_APPLY_STYLE", R.style.AppActivityStyle);
						errorIntent.putExtra("ec", "NearByStation");
					}
					
				} else {
					if(ErrorTools.stationSearchErrors == null || ErrorTools.stationSearchErrors.size() <= 0){
						showToast(getApplicationContext().getResources().getString(R.string.smartbus_error_station_error_nodata));
					} else {
						errorIntent = new Intent(getActivity(), SmartBusErrorActivity.class);
						errorIntent.putExtra("FLAG_APPLY_STYLE", R.style.AppActivityStyle);
						errorIntent.putExtra("ec", "StationSearch");
						errorIntent.putExtra("stationName", station);
					}
				}
				if (errorIntent != null) {
					startActivity(errorIntent);
				}
			}
		});
		
		//使用提醒
		btn_alarm = (Button) findViewById(R.id.btn_Alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the boarding screen for the first stored reminder only; with no reminders
				// the tap does nothing.
				if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0) {
					SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0); 
					Intent getOnIntent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					getOnIntent.putExtra("FBackSign", remindBean.getFback());
					getOnIntent.putExtra("lineNumber", remindBean.getLineNumber());
					getOnIntent.putExtra("DeviceID", remindBean.getDeviceID());
					getOnIntent.putExtra("stationName", remindBean.getStationName());
					startActivity(getOnIntent);
				}
			}
		});
		
		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alarm_tip_main.setVisibility(View.GONE);
					// Stores false under the tip key, so initAlarmBtn keeps the tip hidden on
					// later resumes.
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

		
		//标题上的使用提醒
		btn_top_alarm = (ImageButton) findViewById(R.id.top_btn_alarm);
		btn_top_alarm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same action as the alarm button in the page body.
					if (SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0) {
						SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0); 
						Intent getOnIntent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
						getOnIntent.putExtra("FBackSign", remindBean.getFback());
						getOnIntent.putExtra("lineNumber", remindBean.getLineNumber());
						getOnIntent.putExtra("DeviceID", remindBean.getDeviceID());
						getOnIntent.putExtra("stationName", remindBean.getStationName());
						startActivity(getOnIntent);
					}
				}
		});
		
		// Must run after mBaiduMap is set, because it adds the stop markers to that map.
		dispatchIntent();
		
		// Outside nearby mode the title changes to the station-search heading; in nearby mode the
		// layout's own title stays.
		if ((mNearby == null) || !"nearBy".equals(mNearby)){
			title_name.setText("站点搜索");
		}
		
		//广告轮播
		getAdList();
		
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID, PageAccessLog.joinFields(SmartBusNearbyMapActivity.this.getClass().getName(), "", "地图"));
		
		//单击地图
		mBaiduMap.setOnMapClickListener(new OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				// A tap on empty map closes any open popup; POI taps return false and are left
				// unhandled here.
				mBaiduMap.hideInfoWindow();
			}
		});
		
		//单击Marker
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				mBaiduMap.hideInfoWindow();
				LatLng ll = marker.getPosition();
				// Converts the marker position to a screen point and back, and anchors the popup
				// at the resulting coordinate.
				Point p = mBaiduMap.getProjection().toScreenLocation(ll);
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
				// For the location marker only the name line is set; its other two fields stay
				// empty from onCreate, and tapping that popup does nothing.
				if (marker == mMarkerLoc) {
					tvLocName.setText("我的位置");
					InfoWindow.OnInfoWindowClickListener listener = new OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick() {
						}
					};
					mInfoWindow = new InfoWindow(mLocPopView, llInfo, listener);
					mBaiduMap.showInfoWindow(mInfoWindow);
				} else {
					// Finds the tapped marker's index by identity; the same index selects the stop
					// in listStops because both lists were filled in the same order.
					for (int i = 0; i < mMarkerStops.size(); i++) {
						if (mMarkerStops.get(i) == marker) {
							currIndex = i;
							SmartBusStopBean data = listStops.get(i);
							tvName.setText(data.getStationName());
							//经过线路
							StringBuffer sb = new StringBuffer();
							sb.append("车次");
							//终点站
							StringBuffer sb2 = new StringBuffer();
							sb2.append("开往：");
							final int size = data.getLines().size();
							for (int j = 0; j < size; j++) {
								if (j == (data.getLines().size() - 1)) {
									sb.append(data.getLines().get(j).getLineNumber() + "路");
								} else {
									sb.append(data.getLines().get(j).getLineNumber() + "路,");
								}
								// 终点站去重
								if (!sb2.toString().contains("," + data.getLines().get(j).getEndStation() + ",") &&
										!sb2.toString().contains("：" + data.getLines().get(j).getEndStation() + ",")) {
									sb2.append(data.getLines().get(j).getEndStation() + (j == (size - 1) ? "" : ","));
								}
							}
							// Strips that trailing comma, giving "：A,B". The prefix keeps the
							// buffer from being empty, and with no lines the last char is the
							// colon, so nothing is removed.
							if (sb2.charAt(sb2.length() - 1) == ',') {
								sb2.setLength(sb2.length() - 1);
							}
							tvDis.setText(sb.toString());
							tvBus.setText(sb2.toString());
							InfoWindow.OnInfoWindowClickListener listener = new OnInfoWindowClickListener() {
								@Override
								public void onInfoWindowClick() {
									
									// currIndex is a shared field read when the popup is tapped,
									// not when it is created, so it is range-checked against
									// listStops here.
									if ((currIndex >= 0) && (currIndex < listStops.size())) {
										Intent intent = new Intent();
										intent.setClass(getApplicationContext(), SmartBusLineTimeActivity.class);
										intent.putExtra("stationName",listStops.get(currIndex).getStationName());
										intent.putExtra("FBackSign",listStops.get(currIndex).getFBackSign());
										intent.putExtra("stationLng",listStops.get(currIndex).getMinlongitude());
										intent.putExtra("stationLat",listStops.get(currIndex).getMinlatitude());
										intent.putExtra("endStations", "");
										startActivity(intent);
									}
								}
							};
							mInfoWindow = new InfoWindow(mPopView, llInfo, listener);
							mBaiduMap.showInfoWindow(mInfoWindow);
						}
					}
				}
				return true;
			}
		});
	}
	
	
	@Override
    public void onDestroy() {
        if (timer3 != null) {
			timer3.cancel();
        }
        // Drops queued countdown messages, so none reaches handleMessage after the map view is
        // destroyed.
        refreshHandler.removeMessages(2);
        mMapView.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();

    }
    
    @Override
    public void onPause() {
        mMapView.onPause();
        // Stops the nearby refresh while paused; onResume creates a new Timer, because a cancelled
        // java.util.Timer cannot be scheduled again.
        if (timer != null) {
			timer.cancel();
        }
        super.onPause();

    }
    
    @Override
    public void onResume() {
        mMapView.onResume();
        //开始定位
		Tools.startLocation();
        initAlarmBtn();
        // Only nearby mode keeps the location marker refreshed: the first tick comes after one
        // second, then one every two seconds.
        if ((mNearby != null) && ("nearBy".equals(mNearby))){
        	if (timer != null) {
				timer.cancel();
				timer.purge();
            }
        	timer = new Timer();
        	timeTask = new MyTimerTask();
	        timer.schedule(timeTask, 1000L, 2000L); 
        }
        super.onResume();
    }
	
	private Bitmap getBitmap(int num) {
		Character[] wordList =  {
			'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
		};
		Character word;
		// Index 0 gives 'A', 1 gives 'B', and so on. Any num of 26 or more gets '!'.
		if(num < wordList.length){
			word = wordList[num];
		} else {
			word = '!';
		}

		// Scales the base pin image into a 30 by 45 dip bitmap; at density 2.0 that is 60 by 90
		// pixels.
		Bitmap origBm = BitmapFactory.decodeResource(getResources(), R.drawable.baidu_marker_1);
		int width = dipToPixel(30);
		int height = dipToPixel(45);
		
		Bitmap newBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		newBm.setDensity(mDensityDpi);
		Canvas canvas = new Canvas(newBm);
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		Rect src = new Rect(0, 0, origBm.getWidth(), origBm.getHeight());
		Rect dst = new Rect(0, 0, width, height);
		canvas.drawBitmap(origBm, src, dst, paint);
		
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DEV_KERN_TEXT_FLAG);
		textPaint.setColor(Color.BLUE);
		// Text size is 30 pixels, not dip, so the letter's size relative to the pin changes with
		// screen density.
		textPaint.setTextSize(30);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// Draws at x = width*5/16 on baseline y = height/2; for a 60 by 90 bitmap that is x 18, y
		// 45 in integer arithmetic.
		canvas.drawText(word.toString(), width*5/16, height/2, textPaint);
	
		return newBm;
	}

	private void initMyLocationView(List<SmartBusStopBean> stops) {
		// A null list does nothing; an empty list adds no markers and leaves the map position
		// unchanged.
		if ((mMapView != null) && (stops != null)) {
			for (int i = 0; i < stops.size(); i++) {
				LatLng geoPoint = new LatLng(stops.get(i).getMinlatitude(), stops.get(i).getMinlongitude());
				
				// Marker i gets its letter from getBitmap(i), so every stop after the 26th shows
				// '!'.
				MarkerOptions option = new MarkerOptions().position(geoPoint)
		                .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(i)))
		                .zIndex(9).title(stops.get(i).getStationName());
				Marker marker = (Marker) (mBaiduMap.addOverlay(option));
				if (mMarkerStops == null) {
					mMarkerStops = new ArrayList<Marker>();
				}
				mMarkerStops.add(marker);
				// Centers on the first stop at zoom 14.
				if (i == 0) {
					mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(geoPoint, 14));
				}
			}
		}
	}
	
	/**
	 * Reads geoPoint, so it must only be called after a fix has been stored there. Each call
	 * replaces the previous overlay for the location.
	 */
	final void initMyLocationView() {
		Drawable locationMarker = getResources().getDrawable(R.drawable.icon_geo);
		MarkerOptions option = new MarkerOptions().position(geoPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) locationMarker).getBitmap()))
                .zIndex(9).title("我的位置");
		if (mMarkerLoc != null) {
			mMarkerLoc.remove();
		}
		mMarkerLoc = (Marker) (mBaiduMap.addOverlay(option));
		
	}
	
	final void showToast(String text) {
		CustomToast.makeText(getActivity(), text).show();
	}

	public void dispatchIntent() {
		String type = getIntent().getStringExtra("type");
		// Stop markers are added only when the intent's type is "1"; otherwise the map shows no
		// stops, and a tap can only match the location marker.
		if ("1".equals(type)) {
			listStops = (List<SmartBusStopBean>) IntentSerializer.getSerializedExtra(getIntent(), "listStops");
			initMyLocationView(listStops);
		}
	}
	
	private void getAdList() {
		top_adview = (NewAdvertLoopView) findViewById(R.id.top);
		bottom_adview = (NewAdvertLoopView) findViewById(R.id.bottom);
		top_adview.loadAds(AdUtil.MAP_AD_TOP, 72, 1, true, 4);
		bottom_adview.loadAds(AdUtil.MAP_AD_BOTTOM, 72, 1, true, 4);
	}
	
    private Timer timer;
    private MyTimerTask timeTask;
	/**
	 * Created on the thread that builds the activity, so the timer threads post messages here
	 * instead of touching the map themselves: what 1 is a nearby refresh, and what 2 is a
	 * countdown tick.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Coordinates of 0.0 count as no fix yet, so the tick is skipped.
				if ((Tools.currLatitude != 0.0) && (Tools.currLongitude != 0.0)) {
					geoPoint = new LatLng(Tools.currLatitude, Tools.currLongitude);
					// Only the first fix in nearby mode recenters the map; later ticks just move
					// the location marker and leave the user's panning alone.
					if (isFirst) {
						MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(geoPoint);
						mBaiduMap.setMapStatus(mapstatus);
						
						isFirst = false;
					}
					initMyLocationView();
				}
			}
			
			if (msg.what == 2) {
				// timerCount reaching 0 means nine ticks passed without a fix.
				if(timerCount > 0){
					timerCount = timerCount - 1;
					if ((Tools.currLatitude != 0.0) && (Tools.currLongitude != 0.0)) {
						// Stops the countdown at the first fix found; timer3 is set here, because
						// only its task sends message 2.
						timer3.cancel();//定位成功退出定时器
						dismissDialog();
						geoPoint = new LatLng(Tools.currLatitude, Tools.currLongitude);
						MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(geoPoint);
						
						mBaiduMap.setMapStatus(mapstatus);
						
						initMyLocationView();
					}
				} else {
					timer3.cancel();//定位失败退出定时器
					dismissDialog();
					showToast("定位失败");
				}
				  
			}
		}
	};
	/**
	 * Set to false after the first recentering in nearby mode and never reset, so the map
	 * recenters at most once per activity instance.
	 */
	boolean isFirst = true;
	
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(1);
		}
	}
	
	class MyTimerTask3 extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(2);
		}
	}
	
	/**
	 * 显示Dialog
	 */
	private void showDialog() {
		if (!this.getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				this.dismissDialog();
			}
			// A dialog already showing is dismissed before this new one replaces it; the user can
			// cancel it.
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	/**
	 * 显示Dialog自定义文字
	 */
	private void showDialog(String message) {
		if (!this.getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				this.dismissDialog();
			}
			mProgressDialog = ProgressDialog.show(getActivity(), null, message);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}
	
	private void initAlarmBtn() {
		// Runs on every resume, so reminder changes made on other screens show up here on return.
		List<SmartBusRemindBean> remindList = SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind();
		if (remindList.size() > 0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			// The tip shows by default until the user dismisses it, which stores false under this
			// key.
			boolean isShowActTip = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP,true);
			if (isShowActTip) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		} else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}
}
