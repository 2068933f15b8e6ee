/*
 * Shows one transit route plan on a map and attaches live bus-arrival estimates to its riding
 * legs. The plan is picked by index from the shared search result in Tools. onCreate binds the map
 * and the alarm views, then initView wires the buttons, draws the plan, centres on the first
 * boarding stop, builds the step-list adapter, requests arrival times and places boarding markers.
 * getBusTime posts one request entry per riding step, and the listener merges the reply into the
 * shared times list by id. A marker tap picks the times entry at the same index and shows a popup.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.cmcc.wificity.busplusnew.adapter.TransferDetailListAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBusTime;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusTransferTimeManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.proxy.ProxyManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;

/**
 * Every lifecycle callback below is forwarded to the MapView, so the map pauses, resumes and is
 * released together with the screen.
 */
public class SmartBusTransferMapActivity extends BaseFragmentActivity {

    private MapView mMapView;
    BaiduMap mBaidumap = null;
    private ImageButton btn_back, btn_home, btn_refresh;
    private ImageButton btn_cover;
    private ImageButton btn_alarm_tip_close, btn_top_alarm;
    LinearLayout alarm_tip_main;
    private ImageView cygc_enter;

    ListView mListView;
    private TransitRouteOverlay transitOverlay;
    private TransitRouteLine transitRoutePlan;

    private TextView transfer_map_item_title, transfer_map_item_desc;

    private LinearLayout transfer_map_item;

    private int position;
    private String start, end;

    TransferDetailListAdapter mAdapter;


    TextView tvName;
    TextView tvDis;
    TextView tvBus;
    TextView tv_anim_refresh;
    private TextView tv_cover_refresh;

    InfoWindow mInfoWindow;

    /**
     * Index shared by mMarkerStops and times; both are filled in the iteration order of the
     * adapter's line positions, so marker i and entry i describe the same boarding stop. It stays
     * 0 until a marker is tapped, so the first reply fills the popup text for the first riding
     * leg.
     */
    int currTimeIndex = 0;
    /**
     * Inflated once in initView; tvName, tvDis and tvBus live inside it, so text set on them
     * changes whatever info window is currently built from this view.
     */
    View mPopView = null;

    /**
     * Boarding-stop markers in the same order as the adapter's line positions; onMarkerClick finds
     * a tapped marker's index here by identity.
     */
    List<Marker> mMarkerStops = new ArrayList<Marker>();

    ImageView transfer_map_item_arrow;

    /**
     * Does nothing unless the adapter reports at least one line position. Each position is a step
     * index in the adapter's plan; for each non-null step it records that index as the id, the
     * boarding and alighting stop titles and the vehicle title. All entries go out in a single
     * request, and the result arrives through listener. The times list is replaced on every call,
     * and the listener reads the field when the reply comes in.
     */
    final void getBusTime() {

        if (mAdapter != null && mAdapter.getLinePositions() != null
                && mAdapter.getLinePositions().size() > 0) {

            times = new ArrayList<SmartBusTransferBusTime>();
            SmartBusTransferBusTime time;
            Iterator<Integer> ii = mAdapter.getLinePositions().iterator();

            while (ii.hasNext()) {
                int i = ii.next();
                TransitStep step = mAdapter.getPlan().getAllStep()
                        .get(i);
                if (step != null) {
                    time = new SmartBusTransferBusTime();
                    // The id is the step's index in the plan; OnPaserComplete matches reply
                    // entries back to these request entries by comparing ids.
                    time.setId(i);
                    time.setGetOnStation(step.getEntrace().getTitle());
                    time.setGetOffStation(step.getExit().getTitle());
                    time.setLineName(step.getVehicleInfo().getTitle());

                    lineName = step.getVehicleInfo().getTitle();
                    times.add(time);
                }
            }
            // The request address joins the server base from Tools, the transferTime method and a
            // key from Tools.getEcryptKey; the body built by HttpUtil.getTransferTime carries the
            // times list.
            SmartBusTransferTimeManager mang = new SmartBusTransferTimeManager(
                    getActivity(), Tools.SMART_BUS_IP + "?m=transferTime&key="
                    + Tools.getEcryptKey(getApplicationContext()));
            mang.setManagerListener(listener);

            HttpEntity param = HttpUtil.getTransferTime(times);
            mang.startManager(param);

        }
    }

    private String lineName;

    List<SmartBusTransferBusTime> times;

    SmartBusTransferBusTime time;

    /**
     * Handles the reply to the getBusTime request. An error and an empty reply both mark every
     * requested entry with the no-arrival message, so the adapter shows that text for each leg.
     */
    private OnWebLoadListener<List<SmartBusTransferBusTime>> listener = new OnWebLoadListener<List<SmartBusTransferBusTime>>() {
        @Override
        public void OnStart() {// 开始获取数据

        }

        @Override
        public void OnError(String error) {// 加载出错
            // times is only assigned inside getBusTime, so it can still be null here.
            if (times != null) {
                Iterator<SmartBusTransferBusTime> i = times.iterator();
                SmartBusTransferBusTime t;
                while (i.hasNext()) {
                    t = i.next();
                    t.setError("暂无车辆到站信息");
                }
                if (mAdapter != null) {
                    mAdapter.setTime(times);
                }
            }

        }

        @Override
        public void OnCancel() {// 取消获取数据
        }

        @Override
        public void OnPaserComplete(List<SmartBusTransferBusTime> time_) {// 解析完成

            // For each received entry, every requested entry is scanned and fields are copied
            // where the ids match; requested entries with no match keep their previous values.
            // Example: a request with ids 1 and 3 and a reply holding only id 3 updates entry 3
            // and leaves entry 1 unchanged.
            if (time_ != null && time_.size() > 0) {
                Iterator<SmartBusTransferBusTime> ii = time_.iterator();
                SmartBusTransferBusTime received;
                SmartBusTransferBusTime requested;

                while (ii.hasNext()) {
                    received = ii.next();
                    Iterator<SmartBusTransferBusTime> ii2 = times.iterator();
                    while (ii2.hasNext()) {
                        requested = ii2.next();
                        if (requested != null && received != null && received.getId() == requested.getId()) {
                            requested.setError(received.getError());
                            requested.setLineNumber(received.getLineNumber());
                            requested.setStartStation(received.getStartStation());
                            requested.setEndStation(received.getEndStation());
                            requested.setFBackSign(received.getFBackSign());
                            requested.setLNodeId(received.getLNodeId());
                            requested.setStationLng(received.getStationLng());
                            requested.setStationLat(received.getStationLat());
                            requested.setDeviceID(received.getDeviceID());
                            requested.setArrivleMinute(received.getArrivleMinute());
                            requested.setStationNum(received.getStationNum());
                            requested.setStationName(received.getStationName());
                        }
                    }

                }

                if (mAdapter != null) {
                    mAdapter.setTime(times);
                }

                // Refreshes the popup text for the last selected entry (index 0 before any marker
                // tap), so an open info window shows the new estimate.
                time = times.get(currTimeIndex);

                // Text is only changed when the entry has no error. It reads as no arrival when
                // minutes are missing or when the boarding stop equals the line's start station,
                // with or without the 站 suffix. "-1" also means no arrival, "0" means arrived, and
                // any other value shows minutes and stops. Example: minutes "5" and stationNum "3"
                // give "<line> 将在5分钟/3站后到达 <stop>" with the numbers in red.
                if (time.getError() == null) {
                    if (time.getArrivleMinute() == null
                            || time.getGetOnStation().equals(time.getStartStation())
                            || time.getGetOnStation().equals(
                            time.getStartStation() + "站")) {

                        tvDis.setText("暂无车辆到站信息");
                    } else {
                        if ("-1".equals(time.getArrivleMinute())) {
                            tvDis.setText("暂无车辆到站信息");
                        } else if ("0".equals(time.getArrivleMinute())) {
                            tvDis.setText(Html.fromHtml(time.getLineName()
                                    + " <font color='#CB3331'>已到达 </font> "
                                    + time.getGetOnStation()));

                        } else {
                            tvDis.setText(Html.fromHtml(time.getLineName()
                                    + " 将在<font color='#CB3331'>"
                                    + time.getArrivleMinute() + "分钟/"
                                    + time.getStationNum() + "站</font>后到达 "
                                    + time.getGetOnStation()));
                        }
                    }
                }

            } else {
                // A null or empty reply marks every requested entry with the no-arrival message,
                // in the same way as OnError.
                if (times != null) {
                    Iterator<SmartBusTransferBusTime> ii = times.iterator();
                    SmartBusTransferBusTime entry;
                    while (ii.hasNext()) {
                        entry = ii.next();
                        entry.setError("暂无车辆到站信息");
                    }
                    tvDis.setText("暂无车辆到站信息");
                    if (mAdapter != null) {
                        mAdapter.setTime(times);
                    }
                }
            }
        }
    };

    /**
     * Runs from onResume, so the top alarm button follows reminders added or removed on other
     * screens. The tip shows only while reminders exist and the SMART_BUS_SHOW_ALARM_TIP setting,
     * which defaults to true, has not been turned off by the close handlers in initView.
     */
    private void initAlarmBtn() {
        if (SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind()
                .size() > 0) {
            // 已设有闹钟，显示
            btn_top_alarm.setVisibility(View.VISIBLE);

            if (BusPreferenceUtils.getInstance(getApplicationContext())
                    .getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)) {
                alarm_tip_main.setVisibility(View.VISIBLE);
            } else {
                alarm_tip_main.setVisibility(View.GONE);
            }

        } else {
            // 未设有闹钟，不显示
            btn_top_alarm.setVisibility(View.GONE);
            alarm_tip_main.setVisibility(View.GONE);
        }
    }

    /**
     * Needs transitRoutePlan and mBaidumap to be set, and the adapter to be built first, because
     * its line positions decide where the markers go. It also installs the map and marker tap
     * handlers.
     */
    private void initMapItem() {
        if (transitRoutePlan != null) {
            List<TransitStep> steps = transitRoutePlan.getAllStep();
            List<String> descs = new ArrayList<String>();
            for (int i = 0; i < steps.size(); i++) {
                TransitStep step = steps.get(i);

                // Walking steps are left out, so the title lists only the vehicles ridden, for
                // example "A->B" for two bus legs.
                if (step.getStepType() != TransitRouteStepType.WAKLING) {

                    descs.add(step.getVehicleInfo().getTitle());
                }
            }
            StringBuffer title = new StringBuffer();
            for (int i = 0; i < descs.size(); i++) {
                if (i != descs.size() - 1) {
                    title.append(descs.get(i));
                    title.append("->");
                } else {
                    title.append(descs.get(i));
                }
            }
            transfer_map_item_title.setText(title.toString());

            // Duration is divided by 60 in integer arithmetic. Distance is cut to one decimal:
            // 12345 becomes 123450, then 123 after the integer division by 1000, then 12.3.
            transfer_map_item_desc.setText(String.format(
                    getString(R.string.bus_transfer_line_desc),
                    transitRoutePlan.getDuration() / 60 + "",
                    transitRoutePlan.getDistance() * 10 / 1000 / 10.0f + ""));
        }
        // One marker goes on the entrance of each riding step. mMarkerStops is appended in the
        // same order as times, which keeps currTimeIndex valid for both lists.
        if (mAdapter != null && mAdapter.getLinePositions() != null
                && mAdapter.getLinePositions().size() > 0) {
            Drawable pointIcon = getResources().getDrawable(
                    R.drawable.bus_mark_dian_crossing);
            int i;
            Iterator<Integer> ii = mAdapter.getLinePositions().iterator();
            while (ii.hasNext()) {
                i = ii.next();
                TransitStep step = transitRoutePlan.getAllStep().get(i);
                LatLng lng = step.getEntrace().getLocation();
                MarkerOptions mo;
                mo = new MarkerOptions()
                        .position(lng)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(((BitmapDrawable) pointIcon)
                                        .getBitmap())).zIndex(9);
                Marker marker = (Marker) (mBaidumap.addOverlay(mo));
                mMarkerStops.add(marker);
            }

        }

        mBaidumap.setOnMapClickListener(new OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // A tap on empty map closes any open arrival popup.
                mBaidumap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Returning false leaves taps on map points of interest to the map's default
                // handling.
                return false;
            }
        });
        // 点击马克是显示提条
        mBaidumap.setOnMarkerClickListener(new OnMarkerClickListener() {

            // Any marker tap is consumed by returning true, including taps on markers not in
            // mMarkerStops; those only close the current popup. The marker position is converted
            // to a screen point and back, and the window is anchored at the result.
            @Override
            public boolean onMarkerClick(Marker marker) {
                mBaidumap.hideInfoWindow();
                LatLng ll = marker.getPosition();
                Point p = mBaidumap.getProjection().toScreenLocation(ll);
                LatLng latLng = mBaidumap.getProjection().fromScreenLocation(p);

                if (mAdapter != null && mAdapter.getLinePositions() != null
                        && mAdapter.getLinePositions().size() > 0) {

                    for (int i = 0; i < mMarkerStops.size(); i++) {
                        if (mMarkerStops.get(i) == marker) {

                            // The index is remembered so that a later arrival reply refreshes the
                            // text of this same popup.
                            currTimeIndex = i;
                            if (times != null) {
                                time = times.get(currTimeIndex);
                            }

                            if (time != null) {
                                tvName.setText(time.getLineName());
                            }

                            // Uses the same text rules as OnPaserComplete, except that an entry
                            // with an error or with no minutes explicitly shows the no-arrival
                            // message.
                            if (time != null && time.getError() == null
                                    && time.getArrivleMinute() != null) {
                                if (time.getGetOnStation().equals(
                                        time.getStartStation())
                                        || time.getGetOnStation().equals(
                                        time.getStartStation() + "站")) {

                                    tvDis.setText("暂无车辆到站信息");
                                } else {
                                    if ("-1".equals(time.getArrivleMinute())) {
                                        tvDis.setText("暂无车辆到站信息");
                                    } else if ("0".equals(time.getArrivleMinute())) {
                                        tvDis.setText(Html.fromHtml(time
                                                .getLineName()
                                                + " <font color='#CB3331'>已到达 </font> "
                                                + time.getGetOnStation()));

                                    } else {
                                        tvDis.setText(Html.fromHtml(time
                                                .getLineName()
                                                + " 将在<font color='#CB3331'>"
                                                + time.getArrivleMinute()
                                                + "分钟/"
                                                + time.getStationNum()
                                                + "站</font>后到达 "
                                                + time.getGetOnStation()));
                                    }
                                }
                            } else {
                                tvDis.setText("暂无车辆到站信息");
                            }

                            // A tap on the popup opens the arrival-detail screen only when the
                            // selected entry has no error. It passes the line number, node id,
                            // station, direction sign, start and end stations and the coordinates
                            // from the reply. siteNum is "start" only on an exact match with the
                            // start station; the 站 suffix is not checked here.
                            OnInfoWindowClickListener listener = new OnInfoWindowClickListener() {
                                public void onInfoWindowClick() {

                                    if (time != null && time.getError() == null) {
                                        Intent intent = new Intent(
                                                getApplicationContext(),
                                                SmartBusArraivlTimeActivity.class);
                                        intent.putExtra("line",
                                                time.getLineNumber());
                                        intent.putExtra("nodeId",
                                                time.getLNodeId());
                                        intent.putExtra("stationName",
                                                time.getStationName());
                                        intent.putExtra("FBackSign",
                                                time.getFBackSign());
                                        if (time.getGetOnStation() != null
                                                && time.getGetOnStation()
                                                .equals(time
                                                        .getStartStation())) {
                                            intent.putExtra("siteNum", "start");
                                        } else {
                                            intent.putExtra("siteNum", "");
                                        }

                                        intent.putExtra("start_station",
                                                time.getStartStation());
                                        intent.putExtra("end_station",
                                                time.getEndStation());
                                        intent.putExtra("stationLng",
                                                time.getStationLng());
                                        intent.putExtra("stationLat",
                                                time.getStationLat());
                                        startActivity(intent);

                                    }

                                }
                            };

                            mInfoWindow = new InfoWindow(mPopView, latLng,
                                    listener);
                            mBaidumap.showInfoWindow(mInfoWindow);

                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * Order matters here. The route must be picked and drawn before centring the map, and the
     * adapter must exist before getBusTime and initMapItem, because both read its line positions.
     * The activity is added to SmartBusMainActivity.activityList, and finish removes it again.
     */
    private void initView() {
        SmartBusMainActivity.activityList.add(getActivity());
        cygc_enter = (ImageView) findViewById(R.id.cygc_enter);
        cygc_enter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),
                        SmartBusCYGCMainActivity.class);
                startActivity(intent);
                // Animations are looked up by name at runtime; a name that is not found gives 0,
                // and overridePendingTransition treats 0 as no animation.
                getActivity().overridePendingTransition(
                        getApplicationContext().getResources().getIdentifier(
                                "bus_in_from_left", "anim",
                                getActivity().getPackageName()),
                        getApplicationContext().getResources().getIdentifier(
                                "bus_out_to_right", "anim",
                                getActivity().getPackageName()));
            }
        });
        btn_back = (ImageButton) findViewById(R.id.btn_top_back);
        btn_home = (ImageButton) findViewById(R.id.btn_top_home);
        btn_refresh = (ImageButton) findViewById(R.id.btn_top_refresh);
        tv_cover_refresh = (TextView) findViewById(R.id.tv_cover_refresh);
        tv_anim_refresh = (TextView) findViewById(R.id.tv_anim_refresh);
        btn_cover = (ImageButton) findViewById(R.id.mapcover);

        btn_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_home.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                SmartBusMainActivity.backMain();
            }
        });
        btn_refresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // isrefresh blocks further requests until the handler receives the final count
                // from ScrollTask; tv_anim_refresh stays visible during that cooldown.
                if (!isrefresh) {
                    isrefresh = true;
                    tv_anim_refresh.setVisibility(View.VISIBLE);
                    getBusTime();
                    task = new ScrollTask();
                    task.start();
                }

            }
        });

        tv_anim_refresh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // During a cooldown the toast is shown only once; isToast is cleared when the
                // handler ends the cooldown.
                if (isrefresh) {
                    if (!isToast) {
                        showToast(getResources().getString(
                                R.string.please_refresh_later), 3000);
                        isToast = true;
                    }
                }
            }
        });

        btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);

        btn_alarm_tip_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Both the close button and a tap on the tip write false to the preference, so
                // initAlarmBtn keeps the tip hidden on later resumes.
                alarm_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext())
                        .SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
                                false);
            }
        });

        alarm_tip_main.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                alarm_tip_main.setVisibility(View.GONE);
                BusPreferenceUtils.getInstance(getApplicationContext())
                        .SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
                                false);
            }
        });

        btn_top_alarm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the boarding screen for the first stored reminder, passing its direction
                // sign, line number, device and station.
                if (SmartBusRemindDatabase.getInstance(
                        getApplicationContext()).getAllRemind().size() > 0) {

                    SmartBusRemindBean bean = SmartBusRemindDatabase
                            .getInstance(getApplicationContext())
                            .getAllRemind().get(0);
                    Intent intent = new Intent(getApplicationContext(),
                            SmartBusGetOnActivity.class);
                    intent.putExtra("FBackSign", bean.getFback());
                    intent.putExtra("lineNumber", bean.getLineNumber());
                    intent.putExtra("DeviceID", bean.getDeviceID());
                    intent.putExtra("stationName", bean.getStationName());
                    startActivity(intent);
                }
            }
        });

        mListView = (ListView) findViewById(R.id.transfer_map_line);
        transfer_map_item_title = (TextView) findViewById(R.id.transfer_map_item_title);
        transfer_map_item_desc = (TextView) findViewById(R.id.transfer_map_item_desc);
        transfer_map_item = (LinearLayout) findViewById(R.id.transfer_map_item);
        transfer_map_item_arrow = (ImageView) findViewById(R.id.transfer_map_item_arrow);

        transfer_map_item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Collapsing only hides the list. Expanding it also calls getBusTime again, so
                // each time the list opens the arrival times are requested anew.
                if (mListView.getVisibility() == View.VISIBLE) {
                    mListView.setVisibility(View.GONE);
                    transfer_map_item_arrow
                            .setImageResource(R.drawable.transfer_map_arrow_down);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    transfer_map_item_arrow
                            .setImageResource(R.drawable.transfer_map_arrow_up);
                    getBusTime();
                }
            }
        });
        // A missing index extra defaults to the first route line of the shared result.
        position = getIntent().getIntExtra("index", 0);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        // The shared search result must exist and the index must fall within its route lines;
        // otherwise a toast is shown, the screen finishes, and the return skips all later setup.
        if (Tools.transitRouteResult == null
                || Tools.transitRouteResult.getRouteLines() == null
                || (position >= Tools.transitRouteResult.getRouteLines().size())) {
            showToast("数据错误", 3000);
            finish();
            return;
        }
        transitRoutePlan = Tools.transitRouteResult.getRouteLines().get(
                position);

        transitOverlay = new TransitRouteOverlay(mBaidumap);
        transitOverlay.setData(transitRoutePlan);
        try {
            // If drawing the route fails, the screen shows a toast and finishes.
            transitOverlay.addToMap();
        } catch (Exception e) {
            showToast("暂无此线路详情数据", 3000);
            finish();
        }

        // Inflated with no parent because the view is only used as info window content.
        mPopView = super.getLayoutInflater().inflate(
                R.layout.dialog_custom_mark, null);
        tvName = (TextView) mPopView.findViewById(R.id.tv_name);
        tvDis = (TextView) mPopView.findViewById(R.id.tv_dis);
        tvBus = (TextView) mPopView.findViewById(R.id.tv_bus);

        // 定位到第一段乘车路段的上车站
        for (int i = 0; i < transitRoutePlan.getAllStep().size(); i++) {

            // Centres at zoom 15 on the entrance of the first non-walking step; if every step is
            // walking, the map status stays as it was.
            if (transitRoutePlan.getAllStep().get(i).getStepType() != TransitRouteStepType.WAKLING) {
                int index = i;
                MapStatusUpdate status = MapStatusUpdateFactory
                        .newLatLngZoom(
                                transitRoutePlan.getAllStep().get(index)
                                        .getEntrace().getLocation(), 15);
                mBaidumap.setMapStatus(status);
                break;
            }

        }

        mAdapter = new TransferDetailListAdapter(getActivity(), start, end,
                position);
        getBusTime();
        mListView.setAdapter(mAdapter);
        initMapItem();
    }

    /**
     * Counts current upward from -1, posting each value to refreshHandler and then sleeping one
     * second. When current reaches Tools.refreshTime it posts that value and returns. Example:
     * with refreshTime 30, the values 0 to 29 are posted a second apart, then 30, so the cooldown
     * lasts about 30 seconds.
     */
    class ScrollTask extends Thread {
        @Override
        public void run() {
            while (true) {
                current++;
                try {
                    if (current < Tools.refreshTime) {
                        refreshHandler.sendEmptyMessage(current);
                        Thread.sleep(1000);
                    } else {
                        refreshHandler.sendEmptyMessage(current);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Written by ScrollTask and reset to -1 by the handler when a cooldown ends, so the next run
     * starts posting again at 0.
     */
    int current = -1;
    boolean isrefresh = false;
    boolean isToast = false;
    ScrollTask task = null;

    /**
     * The handler is created with the activity, so its messages run on the main thread and can
     * touch views. msg.what carries the count: values below refreshTime keep isrefresh set, and
     * the final value hides the overlay and clears all the cooldown flags.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what >= 0) {
                if (msg.what != Tools.refreshTime) {
                    isrefresh = true;
                    int what = msg.what;
                } else {
                    tv_anim_refresh.setVisibility(View.GONE);
                    if (task != null) {
                        task.interrupt();
                    }
                    isrefresh = false;
                    isToast = false;
                    current = -1;
                }
            }
        }
    };

    final void showToast(String message, int duration) {
        CustomToast.makeText(getActivity(), message).show();
    }

    /**
     * Undoes the registrations made in onCreate and initView: clears the proxy's current activity
     * and removes this screen from the main activity list.
     */
    @Override
    public void finish() {
        super.finish();
        ProxyManager.getInstance().setActivity(null);
        SmartBusMainActivity.activityList.remove(getActivity());
    }

    /**
     * mBaidumap, btn_top_alarm and alarm_tip_main are bound before initView, because initView
     * draws on the map and sets listeners on those two views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaidumap = mMapView.getMap();
        ProxyManager.getInstance().setActivity(getActivity());
        btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
        alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
        initView();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // Each resume also starts location through Tools and refreshes the alarm button and tip
        // with initAlarmBtn.
        Tools.startLocation();
        initAlarmBtn();
        super.onResume();
    }
}
