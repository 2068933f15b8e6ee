/*
 * Shows live arrival data for one station on one bus line. It lists the next three buses and a
 * horizontal strip of the line's stations, and offers buttons for the map, timetable, more info,
 * favourites, reversing direction, sharing and feedback. onCreate reads the line, direction,
 * station id and name from the intent extras and starts an arrival-time request.
 * displayArrivalTimes then renders the arrivalTimeList and lineArrivalTime fields, so both must be
 * set before it runs. Reversing direction requests the station list for the new direction, and
 * selectNearestStation turns that list into a new nodeId and a fresh arrival request. A Timer
 * started in onResume fires every 10 seconds until onPause cancels it.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.SmartBusStationBusMapActivity;
import com.cmcc.wificity.busplusnew.adapter.HorizontalListViewAdapter;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineArraivlTimeManager;
import com.cmcc.wificity.busplusnew.manager.SmartBusStationDetailManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.HorizontalListView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.views.MessageDialog;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 沿线路站点详情页面
 */
public class NewSmartBusLineStationTimeActivity extends BaseFragmentActivity
		implements GestureDetector.OnGestureListener, View.OnClickListener,
		View.OnTouchListener {
	private TextView titleText;
	private ImageView backButton;
	private LinearLayout busMapLayout;
	
	TextView routeText;
	private Button reverseButton;
	private LinearLayout collectLayout;
	private ImageView collectIcon;
	private TextView collectText;
	
	TextView headerTextOne;
	TextView headerTextTwo;
	TextView headerTextThree;
	
	/**
	 * Three slots for the first three buses in lineArrivalTime's bus list. In each slot either the
	 * hint text or the info layout is visible, never both, and displayArrivalTimes decides which.
	 */
	RelativeLayout firstBusLayout;
	RelativeLayout secondBusLayout;
	RelativeLayout thirdBusLayout;
	
	TextView firstBusHintText;
	TextView secondBusHintText;
	TextView thirdBusHintText;
	
	
	RelativeLayout firstBusInfoLayout;
	RelativeLayout secondBusInfoLayout;
	RelativeLayout thirdBusInfoLayout;
	
	TextView firstBusStationText;
	TextView firstBusTimeText;
	
	TextView secondBusStationText;
	TextView secondBusTimeText;
	
	TextView thirdBusStationText;
	TextView thirdBusTimeText;
	
	private Button lineTimeButton;
	private Button moreInfoButton;
	
	HorizontalListView busListView;
	private Button mapButton;
	private Button feedbackButton;
	
	private Button shareButton;
	
	private GestureDetector gestureDetector;
	
	/**
	 * Formats with exactly two decimals, e.g. 2 becomes "2.00" and 2.5 becomes "2.50".
	 */
	DecimalFormat priceFormat = new DecimalFormat("#.00");
	
	/**
	 * -1 means no bus is selected; the map button resets it to -1 before it starts a refresh.
	 */
	int selectedBusIndex = -1;
	
	HorizontalListViewAdapter busListAdapter;
	
	//前一个界面传递来的参数
	String direction;
	String lineNumber;
	String nodeId;
	String stationName;
	/**
	 * Matched against BusLocation.getNum in displayArrivalTimes to find the bus the strip should
	 * scroll to.
	 */
	String arrivalNum;
	String startStationName;
	String endStationName;
	
	/** 分享内容 */
	String shareMessage;
	
	private ProgressDialog progressDialog;
	
	/**
	 * Coordinates are kept as strings and parsed each time distanceMeters runs, so both must hold
	 * parseable numbers by then. They come from the intent and are overwritten from the current
	 * station by the timetable and more-info buttons.
	 */
	private String stationLatitude;
	private String stationLongitude;
	
	List<ArraivlTimeBean> arrivalTimeList;
	
	LineArraivlTime lineArrivalTime;
	
	/** 站点详情地址 */
	private String stationDetailUrl = Tools.SMART_BUS_URL + "?m=getLineStation";
	
	/**
	 * Position of nodeId within arrivalTimeList. It indexes lineArrivalTime.getList() for share
	 * text, the timetable and more info, and it sets the strip's scroll.
	 */
	int stationIndex;
	
	/** 收藏状态 */
	private int collectState = 0;
	
	/** 是否轮询 */
	boolean refreshing = false;
	
	boolean polling = false;
	
	PollThread pollThread = null;

	/** 定时任务 */
	private Timer refreshTimer;
	private RefreshTimerTask refreshTask;
	int selectedBusNo = -1;

	/**
	 * Distance from the stored station coordinates to (lat, lng). The DistanceUtil result is
	 * scaled by 1000 and rounded up, e.g. 2.5 becomes 2500. A null or non-numeric station
	 * coordinate makes parseDouble throw.
	 */
	final long distanceMeters(double lat, double lng) {
		double distance = DistanceUtil.getDistance(new LatLng(
				Double.parseDouble(stationLatitude), Double
						.parseDouble(stationLongitude)),
				new LatLng(lat, lng));
		distance = distance*1000;
		return (long) Math.ceil(distance);
	}
	
	/**刷新收藏状态*/
	final void refreshCollectState(){
		// A favourite is keyed by start and end station names, so until arrival data has filled
		// them the favourite control is hidden rather than showing a wrong state.
		if (TextUtils.isEmpty(startStationName) || TextUtils.isEmpty(endStationName)) {
			this.collectLayout.setVisibility(View.INVISIBLE);
			return;
		}
		collectState = SmartBusDatabase.getInstance(getApplicationContext())
				.islineStationExist(
						startStationName, endStationName,
						lineNumber, direction);
		collectLayout.setVisibility(View.VISIBLE);
		if (collectState == 0) {
			this.collectIcon
					.setBackgroundResource(R.drawable.smart_bus_no_collect_icon);
			this.collectText.setText("收藏");
		} else {
			this.collectIcon
					.setBackgroundResource(R.drawable.smart_bus_collect_icon);
			this.collectText.setText("已收藏");
		}
	}

	/**
	 * 打开地图
	 */
	private void openBusMap(int busNo) {
		// Nothing to show until arrival data has loaded.
		if (lineArrivalTime == null) {
			return;
		}
		
		Intent intent = new Intent(getActivity(),
				SmartBusStationBusMapActivity.class);
		intent.putExtra("lineNumber", lineNumber);
		intent.putExtra("FBackSign", direction);
		intent.putExtra("LNodeId", nodeId);
		intent.putExtra("arriveNum", arrivalNum);
		intent.putExtra("index", stationIndex);
		intent.putExtra("busNo", busNo);
		
		//每次点击地图按钮，都需要新建一个线路公交信息对象，然后通过插件传递到地图界面
		LineArraivlTime lineArraivlTime = new LineArraivlTime();
		List<BusLocation> busList = new ArrayList<BusLocation>();
		for(int i = 0; i < lineArrivalTime.getBusList().size(); i++){
			busList.add((BusLocation) lineArrivalTime.getBusList().get(i));
		}
		lineArraivlTime.setBusList(busList);
		lineArraivlTime.setEndTime(lineArrivalTime.getEndTime());
		lineArraivlTime.setList(lineArrivalTime.getList());
		lineArraivlTime.setPrice(lineArrivalTime.getPrice());
		lineArraivlTime.setStartTime(lineArrivalTime.getStartTime());
		
		// The first bus is kept by removing index 1 once or twice: [A,B] becomes [A], and [A,B,C]
		// becomes [A].
		if(busNo == 1){
			if(lineArraivlTime.getBusList().size() == 2){
				lineArraivlTime.getBusList().remove(1);
			}else if(lineArraivlTime.getBusList().size() == 3){
				lineArraivlTime.getBusList().remove(1);
				lineArraivlTime.getBusList().remove(1);
			}
		}
		// The second bus is kept. [A,B] with remove(0) becomes [B]. With [A,B,C], remove(0) gives
		// [B,C], then remove(1) gives [B]. The second index is 1 because the list shifted after
		// the first removal.
		if(busNo == 2){
			if(lineArraivlTime.getBusList().size() == 2){
				lineArraivlTime.getBusList().remove(0);
			}else if(lineArraivlTime.getBusList().size() == 3){
				lineArraivlTime.getBusList().remove(0);
				lineArraivlTime.getBusList().remove(1);
			}
		}
		// Two removals from the front leave the third bus: [A,B,C] becomes [C].
		if(busNo == 3){
			lineArraivlTime.getBusList().remove(0);
			lineArraivlTime.getBusList().remove(0);
		}
		
		// The plugin IntentHelper attaches the trimmed object, and the plugin host's remote
		// activity launches the map.
		com.pelvirex.plugin.util.IntentHelper.putObject(intent, "entity", lineArraivlTime);
		ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
	}

	private void showToast(String message) {
		MessageDialog.create(getActivity(), message).show();
	}

	/**
	 * Builds the arrival query for the current line, direction, station and bus number, appends
	 * Tools.getNewMKeys to it, and hands the URL to a manager that reports to arrivalTimeCallback.
	 */
	final void requestArrivalTimes() {
		String params = "lineNumber=" + lineNumber + "&FBackSign="
				+ direction + "&LNodeId=" + nodeId +
				"&arrivle_num=" + arrivalNum;
		String arrivalTimeURL = Tools.SMART_BUS_URL + "?m=arrivleTime"
				+ Tools.getNewMKeys(params, getApplicationContext());
		Log.e("DEV", "URL=" + arrivalTimeURL);
		SmartBusLineArraivlTimeManager arraivlTimeManager = new SmartBusLineArraivlTimeManager(
				getActivity(), arrivalTimeURL);
		arraivlTimeManager.setManagerListener(arrivalTimeCallback);
		arraivlTimeManager.startManager();
	}

	/**
	 * 在站点列表中查找当前站点，找不到时取离当前站点最近的站点，然后请求到站时间
	 */
	final void selectNearestStation(List<SmartBusStationDetail> stations) {
		SmartBusStationDetail matchedStation = null;
		for (int i = 0; i < stations.size(); i++) {
			SmartBusStationDetail station = stations.get(i);
			if (station.getLNodeId().equals(nodeId)
					|| station.getStationName().equals(stationName)) {
				matchedStation = station;
			}
		}
		if (matchedStation == null) {
			// Fallback when nothing matched: a linear scan for the minimum distance. Index 0 seeds
			// the minimum, and ties keep the earlier station. With distances 300, 120, 120 the
			// result is index 1.
			int nearestIndex = 0;
			long nearestDistance = 0L;
			for (int i = 0; i < stations.size(); i++) {
				long distance = distanceMeters(
						Double.parseDouble(stations.get(i).getMinlatitude()),
						Double.parseDouble(stations.get(i).getMinlongitude()));
				if (i == 0) {
					nearestDistance = distance;
				} else if (distance < nearestDistance) {
					nearestDistance = distance;
					nearestIndex = i;
				}
			}
			// The chosen station's id replaces nodeId before the request, so displayArrivalTimes
			// marks this station as current.
			nodeId = stations.get(nearestIndex).getLNodeId();
			requestArrivalTimes();
			return;
		}
		nodeId = matchedStation.getLNodeId();
		requestArrivalTimes();
	}

	/**
	 * Sends the same query as requestArrivalTimes, with no log line, but routes the result to
	 * refreshCallback. This is the request the map button fires.
	 */
	final void refreshArrivalTimes() {
		String params = "lineNumber=" + lineNumber + "&FBackSign="
				+ direction + "&LNodeId=" + nodeId + "&arrivle_num=" + arrivalNum;
		String arrivalTimeURL = Tools.SMART_BUS_URL + "?m=arrivleTime"
				+ Tools.getNewMKeys(params, getApplicationContext());
		SmartBusLineArraivlTimeManager arraivlTimeManager = new SmartBusLineArraivlTimeManager(
				getActivity(), arrivalTimeURL);
		arraivlTimeManager.setManagerListener(refreshCallback);
		arraivlTimeManager.startManager();
	}

	boolean adapterStale = false;

	Handler uiHandler = new MessageHandler(this);

	Handler pollHandler = new ArrivalTimeCallback(this);

	/**
	 * The isFinishing check keeps the dialog from being attached to an activity that is already
	 * closing.
	 */
	final void showLoading() {
		if (!getActivity().isFinishing()) {
			progressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}
	
	final void hideLoading() {
		if (progressDialog != null 
				&& progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 请求数据
	 */
	private void requestStationDetails() {
		String params = "lineNumber=" + lineNumber + "&FBackSign="
				+ direction;
		SmartBusStationDetailManager detailManager = new SmartBusStationDetailManager(
				getActivity(),
				stationDetailUrl + Tools.getNewMKeys(params,
						getApplicationContext()));
		detailManager.setManagerListener(stationDetailCallback);
		detailManager.startManager();
	}

	/**
	 * 显示到站信息：标记当前站点，刷新前三辆车的信息和站点列表
	 */
	final void displayArrivalTimes() {
		// Marks every row: only rows whose id equals nodeId get showBus true. stationIndex ends at
		// the last match, and it keeps its previous value if nothing matches.
		int size = arrivalTimeList.size();
		for (int i = 0; i < size; i++) {
			ArraivlTimeBean bean = arrivalTimeList.get(i);
			if (nodeId.equals(bean.getLNodeId())) {
				stationIndex = i;
				bean.setShowBus(true);
			} else {
				bean.setShowBus(false);
			}
			// Start and end names come from the first and last rows. With a single row, only
			// startStationName is set.
			if (i == 0) {
				startStationName = bean.getStationName();
			} else if (i == arrivalTimeList.size() - 1) {
				endStationName = bean.getStationName();
			}
		}
		// Runs after the names are known, because the favourite lookup is keyed by them.
		refreshCollectState();
		routeText.setText(startStationName + " → " + endStationName);
		List<BusLocation> busList = lineArrivalTime.getBusList();
		if (busList != null) {
			if (busList.size() > 0) {
				// The station count is a string. "0" means the bus is entering or leaving the
				// station, and the literal "null" means no data, which is also the one state where
				// the first slot is not clickable.
				if ("0".equals(busList.get(0).getStation_num())) {
					firstBusLayout.setClickable(true);
					firstBusInfoLayout.setVisibility(View.GONE);
					firstBusHintText.setVisibility(View.VISIBLE);
					firstBusHintText.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
					// Only the first bus's state feeds shareMessage. It is built from the current
					// station's name, so stationIndex must be valid for getList().
					shareMessage = " 亲爱的小伙伴，我正在 "
							+ lineArrivalTime.getList().get(stationIndex).getStationName()
							+ " 站点等 " + lineNumber
							+ "路车，正在进出站，推荐你也使用重庆城公交大师，实时查看公交到站情况。http://download.example ";
				} else if ("null".equals(busList.get(0).getStation_num())) {
					firstBusLayout.setClickable(false);
					firstBusInfoLayout.setVisibility(View.GONE);
					firstBusHintText.setVisibility(View.VISIBLE);
					firstBusHintText.setText("暂无数据");
					shareMessage = " 亲爱的小伙伴，我正在 "
							+ lineArrivalTime.getList().get(stationIndex).getStationName()
							+ " 站点等 " + lineNumber
							+ "路车，暂无数据，推荐你也使用重庆城公交大师，实时查看公交到站情况。http://download.example ";
				} else {
					firstBusLayout.setClickable(true);
					firstBusInfoLayout.setVisibility(View.VISIBLE);
					firstBusHintText.setVisibility(View.GONE);
					firstBusStationText.setText(busList.get(0).getStation_num() + "站");
					firstBusTimeText.setText(Tools.hourToMin(busList.get(0).getArrivle_time()));
					shareMessage = " 亲爱的小伙伴，我正在 "
							+ lineArrivalTime.getList().get(stationIndex).getStationName()
							+ " 站点等 " + lineNumber + "路车，还有"
							+ busList.get(0).getStation_num() + "站约"
							+ Tools.hourToMin(busList.get(0).getArrivle_time())
							+ "分钟到，推荐你也使用重庆城公交大师，实时查看公交到站情况。http://download.example";
				}
			} else {
				firstBusLayout.setClickable(false);
				firstBusInfoLayout.setVisibility(View.GONE);
				firstBusHintText.setVisibility(View.VISIBLE);
				firstBusHintText.setText("暂无数据");
			}
			// The second and third slots have no "null" check. Any count other than "0" is shown
			// as a station count and time.
			if (busList.size() > 1) {
				secondBusLayout.setClickable(true);
				if ("0".equals(busList.get(1).getStation_num())) {
					secondBusInfoLayout.setVisibility(View.GONE);
					secondBusHintText.setVisibility(View.VISIBLE);
					secondBusHintText.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
				} else {
					secondBusInfoLayout.setVisibility(View.VISIBLE);
					secondBusHintText.setVisibility(View.GONE);
					secondBusStationText.setText(busList.get(1).getStation_num() + "站");
					secondBusTimeText.setText(Tools.hourToMin(busList.get(1).getArrivle_time()));
				}
			} else {
				secondBusLayout.setClickable(false);
				secondBusInfoLayout.setVisibility(View.GONE);
				secondBusHintText.setVisibility(View.VISIBLE);
				secondBusHintText.setText("暂无数据");
			}
			if (busList.size() > 2) {
				thirdBusLayout.setClickable(true);
				if ("0".equals(busList.get(2).getStation_num())) {
					thirdBusInfoLayout.setVisibility(View.GONE);
					thirdBusHintText.setVisibility(View.VISIBLE);
					thirdBusHintText.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
				} else {
					thirdBusInfoLayout.setVisibility(View.VISIBLE);
					thirdBusHintText.setVisibility(View.GONE);
					thirdBusStationText.setText(busList.get(2).getStation_num() + "站");
					thirdBusTimeText.setText(Tools.hourToMin(busList.get(2).getArrivle_time()));
				}
			} else {
				thirdBusLayout.setClickable(false);
				thirdBusInfoLayout.setVisibility(View.GONE);
				thirdBusHintText.setVisibility(View.VISIBLE);
				thirdBusHintText.setText("暂无数据");
			}
		} else {
			firstBusLayout.setClickable(false);
			secondBusLayout.setClickable(false);
			thirdBusLayout.setClickable(false);
			firstBusInfoLayout.setVisibility(View.GONE);
			secondBusInfoLayout.setVisibility(View.GONE);
			thirdBusInfoLayout.setVisibility(View.GONE);
			firstBusHintText.setVisibility(View.VISIBLE);
			secondBusHintText.setVisibility(View.VISIBLE);
			thirdBusHintText.setVisibility(View.VISIBLE);
			firstBusHintText.setText("加载中");
			secondBusHintText.setText("加载中");
			thirdBusHintText.setText("加载中");
		}
		// The adapter is rebuilt on the first display and after a direction change. Otherwise
		// refreshStation only updates the existing adapter, and the scroll position is kept.
		if (busListAdapter == null || adapterStale) {
			adapterStale = false;
			busListAdapter = new HorizontalListViewAdapter(getActivity(), lineArrivalTime, stationIndex, arrivalNum,
					lineNumber, direction, stationName, endStationName);
			busListView.setAdapter(busListAdapter);
			BusLocation currentBus = null;
			if (busList != null) {
				// The loop does not break, so the last bus whose number equals arrivalNum is the
				// one scrolled to.
				for (BusLocation bus : busList) {
					if (arrivalNum != null && arrivalNum.equals(bus.getNum())) {
						currentBus = bus;
					}
				}
			}
			// 滚动列表，使当前车辆或当前站点可见
			if (busListAdapter.getCount() > 0) {
				// Every item is assumed to share the width of item 0, measured unconstrained. The
				// strip's total width is count times that width.
				View itemView = busListAdapter.getView(0, null, busListView);
				itemView.measure(0, 0);
				int itemWidth = itemView.getMeasuredWidth();
				Log.e("zzzzzzzzzzzzzzzzz", "listview item_width = " + itemWidth);
				int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
				int totalWidth = busListAdapter.getCount() * itemWidth;
				if (currentBus != null) {
					// Offsets treat each station as two items. A bus at a station (start equals
					// end) uses item start*2; a bus between stations uses start*2+1. For example,
					// with item width 100, screen 720 and 20 items (total 2000), start 5 scrolls
					// to 1000. Start 9 between stations gives 1900, which would run past the end,
					// so it is clamped to 1900-(720+1900-2000)=1280, that is, totalWidth minus
					// screenWidth.
					if (currentBus.getStartPosition().intValue() == currentBus.getEndPosition().intValue()) {
						int offset = itemWidth * (currentBus.getStartPosition().intValue() * 2);
						if (offset + screenWidth > totalWidth) {
							busListView.scrollTo(offset - (screenWidth + offset - totalWidth));
						} else {
							busListView.scrollTo(offset);
						}
					} else {
						int offset = itemWidth * (currentBus.getStartPosition().intValue() * 2 + 1);
						if (offset + screenWidth > totalWidth) {
							busListView.scrollTo(offset - (screenWidth + offset - totalWidth));
						} else {
							busListView.scrollTo(offset);
						}
					}
				} else {
					// With no bus matching arrivalNum, the current station is centred by
					// subtracting half a screen. The clamped branch ends at totalWidth -
					// screenWidth.
					int offset = itemWidth * (stationIndex * 2);
					if (offset + screenWidth > totalWidth) {
						busListView.scrollTo(offset - (offset + screenWidth - totalWidth));
					} else {
						busListView.scrollTo(offset - screenWidth / 2);
					}
				}
			}
			// The item click listener is attached only together with a new adapter.
			busListView.setOnItemClickListener(new StationItemClickListener(this));
		} else {
			busListAdapter.refreshStation(lineArrivalTime, stationIndex);
		}
	}

	/** 取到站时间 */
	private OnWebLoadListener<LineArraivlTime> arrivalTimeCallback = new RefreshArrivalCallback(
			this);

	/** 定时刷新回调 */
	private OnWebLoadListener<LineArraivlTime> refreshCallback = new
			StationDetailCallback(this);

	/** 站点详情回调 */
	private OnWebLoadListener<List<SmartBusStationDetail>> stationDetailCallback = new
			StationDetailListener(this);

	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.bus_map_layout:
			openBusMap(0);
			break;
		case R.id.reverse_button:
			// Flipping direction invalidates the current station id. requestStationDetails loads
			// the reversed line, and adapterStale forces the strip to be rebuilt for it.
			if (this.direction.equals("0")) {
				direction = "1";
				this.requestStationDetails();
			} else {
				direction = "0";
				this.requestStationDetails();
			}
			adapterStale = true;
			break;
		case R.id.collect_icon:
			// The 50-entry limit is checked only when adding, so at 50 entries removing a
			// favourite still works.
			if (collectState == 0 && SmartBusDatabase.getInstance(getApplicationContext())
					.getCollectCount() >= 50) {
				MessageDialog.fromResource(getApplicationContext(),
						R.string.toast_collect_fail);
				return;
			}
			// The icon and text switch before the empty-name check below.
			if (collectState == 0) {
				this.collectIcon
						.setBackgroundResource(R.drawable.smart_bus_collect_icon);
				this.collectText.setText("已收藏");
			} else {
				this.collectIcon
						.setBackgroundResource(R.drawable.smart_bus_no_collect_icon);
				this.collectText.setText("收藏");
			}
			if (collectState == 0) {
				collectState = 1;
				if (TextUtils.isEmpty(startStationName)
						|| TextUtils.isEmpty(endStationName)) {
					showToast("正在加载中,请稍候再试");
					return;
				}
				SmartBusDatabase.getInstance(getApplicationContext())
						.addlineStationCollect(
								startStationName, endStationName,
								lineNumber, direction);
				showToast("已添加收藏");
			} else {
				// Removal uses the same four keys that refreshCollectState used to look the
				// favourite up.
				collectState = 0;
				SmartBusDatabase.getInstance(getApplicationContext()).dellineStationCollect(
								startStationName, endStationName,
								lineNumber, direction);
				showToast("收藏已取消");
			}
			break;
		// Bus slots pass 1 to 3, so the map keeps only that bus. The map layout above passes 0 and
		// keeps all buses.
		case R.id.firstbus_layout:
			openBusMap(1);
			break;
		case R.id.secondbus_layout:
			openBusMap(2);
			break;
		case R.id.thirdbus_layout:
			openBusMap(3);
			break;
		case R.id.line_time_button:
			if(lineArrivalTime != null){
				Intent intent = new Intent();
				intent.setClass(getActivity(), SmartBusLineTimeActivity.class);
				intent.putExtra("stationName", stationName);
				intent.putExtra("FBackSign", direction);
				// The current station's coordinates replace the stored ones. They are parsed to
				// doubles for this screen, while the more-info screen receives them as strings.
				stationLongitude = lineArrivalTime.getList().get(stationIndex).getLongitude();
				stationLatitude = lineArrivalTime.getList().get(stationIndex).getLatitude();
				intent.putExtra("stationLng", Double.parseDouble(stationLongitude));
				intent.putExtra("stationLat", Double.parseDouble(stationLatitude));
				intent.putExtra("endStations", "");
				ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
			}else{
				showToast("暂无数据！");
			}
			break;
		case R.id.more_bus_info_button:
			if(lineArrivalTime != null){
			// Sends the station currently shown (stationIndex), not the one first passed in,
			// together with the route's start and end names.
			ArraivlTimeBean currentStation = lineArrivalTime.getList().get(stationIndex);
			Intent intent = new Intent();
			intent.setClass(getActivity(), MoreBusInfoActivity.class);
			intent.putExtra("nodeId", currentStation.getLNodeId());
			intent.putExtra("line", this.lineNumber);
			intent.putExtra("stationName", currentStation.getStationName());
			intent.putExtra("FBackSign", direction);
			intent.putExtra("start_station", this.startStationName);
			intent.putExtra("arrivleNum", arrivalNum);
			intent.putExtra("end_station", this.endStationName);
			stationLongitude = lineArrivalTime.getList().get(stationIndex).getLongitude();
			stationLatitude = lineArrivalTime.getList().get(stationIndex).getLatitude();
			intent.putExtra("stationLng", stationLongitude);
			intent.putExtra("stationLat", stationLatitude);
			ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
			}else{
				showToast("暂无数据！");
			}
			break;
		case R.id.map_button:
			// The first press logs a page access, requests arrival times at once, starts a poll
			// thread, and posts StartPollRunnable 2 seconds later. A press while refreshing shows
			// the loading dialog and posts StopPollRunnable after 2 seconds.
			if (!refreshing) {
				selectedBusIndex = -1;
				PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
						PageAccessLog.joinFields(getClass().getName(), "", "线路图"));
				refreshArrivalTimes();
				
				// 打开定时刷新
				pollThread = new PollThread(this, (byte) 0);
				pollThread.start();

				// 2秒后执行
				Handler handler = new Handler();
				StartPollRunnable startPoll = new StartPollRunnable(this);
				handler.postDelayed(startPoll, 2 * 1000);

			} else if(refreshing){
				showLoading();
				// 停止定时刷新
				Handler handler = new Handler();
				StopPollRunnable stopPoll = new StopPollRunnable(this);
				handler.postDelayed(stopPoll, 2 * 1000);
			}
			break;
		case R.id.feedback_button:
			Intent intent = new Intent(getActivity(),
					FeedbackErrorActivity.class);
			ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
			break;
		case R.id.share_button:
			// Sends shareMessage to a custom share action. It stays null until displayArrivalTimes
			// has seen at least one bus.
			Intent intent2 = new Intent("android.intent.action.cqcshare");
			intent2.putExtra("share_content", shareMessage);
			this.startActivity(intent2);
			break;
		}

	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.new_smart_bus_line_station_time);

		// Registered in the shared list on creation; finish and onDestroy remove it.
		SmartBusMainActivity.activityList.add(getActivity());
		
		backButton = (ImageView) this.findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		titleText = (TextView) this.findViewById(R.id.title);

		busMapLayout = (LinearLayout) findViewById(R.id.bus_map_layout);
		busMapLayout.setOnClickListener(this);

	
		routeText = (TextView) findViewById(R.id.route);
		reverseButton = (Button) findViewById(R.id.reverse_button);
		reverseButton.setOnClickListener(this);
		collectLayout = (LinearLayout) findViewById(R.id.collect_layout);
		collectIcon = (ImageView) findViewById(R.id.collect_icon);
		collectIcon.setOnClickListener(this);
		collectText = (TextView) findViewById(R.id.collect_text);
		
		headerTextOne = (TextView) findViewById(R.id.station_count);
		headerTextTwo = (TextView) findViewById(R.id.station_to);
		headerTextThree = (TextView) findViewById(R.id.station_name);
		
		firstBusLayout = (RelativeLayout) findViewById(R.id.firstbus_layout);
		secondBusLayout = (RelativeLayout) findViewById(R.id.secondbus_layout);
		thirdBusLayout = (RelativeLayout) findViewById(R.id.thirdbus_layout);
		// Slots stay non-clickable until arrival data arrives, so openBusMap is not reached from
		// them early.
		firstBusLayout.setClickable(false);
		secondBusLayout.setClickable(false);
		thirdBusLayout.setClickable(false);
		
		firstBusLayout.setOnClickListener(this);
		secondBusLayout.setOnClickListener(this);
		thirdBusLayout.setOnClickListener(this);
		firstBusHintText = (TextView) findViewById(R.id.station_info_tv);
		secondBusHintText = (TextView) findViewById(R.id.after_station_info_tv);
		thirdBusHintText = (TextView) findViewById(R.id.next_station_info_tv);
		
		firstBusInfoLayout = (RelativeLayout) findViewById(R.id.frist_bus_rl);
		secondBusInfoLayout = (RelativeLayout) findViewById(R.id.second_bus_rl);
		thirdBusInfoLayout = (RelativeLayout) findViewById(R.id.third_bus_rl);
		
		firstBusStationText = (TextView) findViewById(R.id.frist_bus_station_tv);
		secondBusStationText = (TextView) findViewById(R.id.second_bus_station_tv);
		thirdBusStationText = (TextView) findViewById(R.id.third_bus_station_tv);
		
		firstBusTimeText = (TextView) findViewById(R.id.frist_bus_time_tv);
		secondBusTimeText = (TextView) findViewById(R.id.second_bus_time_tv);
		thirdBusTimeText = (TextView) findViewById(R.id.third_bus_time_tv);
		
		
		lineTimeButton = (Button) findViewById(R.id.line_time_button);
		lineTimeButton.setOnClickListener(this);
			
		moreInfoButton = (Button) findViewById(R.id.more_bus_info_button);
		moreInfoButton.setOnClickListener(this);
		
		busListView = (HorizontalListView) findViewById(R.id.bus_horizontal_list_view);
		
		mapButton = (Button) findViewById(R.id.map_button);
		mapButton.setOnClickListener(this);
		
		feedbackButton = (Button) findViewById(R.id.feedback_button);
		feedbackButton.setOnClickListener(this);
		
		shareButton = (Button) findViewById(R.id.share_button);
		shareButton.setOnClickListener(this);
		
		// These extras must be present: getExtras() is dereferenced directly, and direction must
		// be non-null for the reverse button's equals call.
		direction = getIntent().getExtras().getString("FBackSign");
		/** 线路名称 */
		lineNumber = getIntent().getExtras().getString("lineNumber");
		/** 站点编码 */
		nodeId = getIntent().getExtras().getString("LNodeId");
		/** 站点名称 */
		stationName = getIntent().getExtras().getString("stationName");
		arrivalNum = getIntent().getExtras().getString("arrivleNum");
		
		// Used by distanceMeters if the station list has no direct match.
		stationLatitude = getIntent().getExtras().getString("stationLat");
		stationLongitude = getIntent().getExtras().getString("stationLng");
		
		titleText.setText(lineNumber + "路详情");
		gestureDetector = new GestureDetector(getActivity(), this);
		// Strip touches are forwarded to the detector through onTouch.
		busListView.setOnTouchListener(this);
		// The first load asks for arrival times directly with the passed nodeId. The station-list
		// path is used only after a direction change.
		requestArrivalTimes();
		
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
				PageAccessLog.joinFields(getClass().getName(), "", "线路图"));
	}

	@Override
	public void onDestroy() {
		// Dismissing here keeps the progress dialog from outliving its window.
		hideLoading();
		SmartBusMainActivity.activityList.remove(getActivity());
		super.onDestroy();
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
	public void onPause() {
		// A cancelled java.util.Timer cannot be rescheduled, which is why onResume always builds a
		// new one.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Any earlier timer is cancelled first, so only one RefreshTimerTask runs, first after 10
		// seconds and then every 10 seconds.
		Tools.startLocation();
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		refreshTask = new RefreshTimerTask(this);
		refreshTimer.schedule(refreshTask, 10 * 1000, 10 * 1000);
		
		// Re-reads the favourite state on every resume, so changes made on other screens are
		// shown.
		refreshCollectState();

		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}
	
}
