/*
 * Shows live arrivals for one bus line at one station and lets the user collect that station.
 * onCreate reads the line, station and direction from the Intent, binds the views, shows the
 * stored collect state and calls loadArrivalTime. The refresh tab repeats that request. Its result
 * goes to arrivalListener, and updateBusInfo fills the route label and up to three bus rows from
 * arrivalTimeList and lineArrivalTime. The activity adds itself to
 * SmartBusMainActivity.activityList in onCreate and removes itself in both finish and onDestroy.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusLineArraivlTimeManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.MessageDialog;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

/**
 * 公交时刻表页面
 */
public class MoreBusInfoActivity extends BaseFragmentActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, View.OnTouchListener{
    ProgressDialog progressDialog;
    private TextView titleTextView;
    private ImageView backButton;
    private LinearLayout refreshButton;
    private ImageView refreshIcon;
    private TextView refreshTextView;
    TextView routeTextView;

    TextView stationInfoView1;
    TextView stationInfoView2;
    TextView stationInfoView3;

    private LinearLayout collectButton;
    private TextView collectTextView;
    private ImageView collectIcon;
    /**
     * 0 means this station, line and direction is not collected and any other value means it is.
     * onCreate loads it from the database and onClick flips it between 0 and 1.
     */
    private int collectState = 0;
    private boolean isLoading = false;
    private boolean isRefreshing = false;

    private String lineNumber;
    private String nodeId;
    private String stationName;
    /**
     * Read from the "arrivleNum" extra and sent unchanged as the arrivle_num request parameter.
     */
    private String arrivalNum;

    //去程或返程
    private String fbackSign;

    /**
     * updateBusInfo reads this and arrivalTimeList with no null check on either, so both must be
     * set before it runs.
     */
    LineArraivlTime lineArrivalTime;

    /**
     * Starts as the Intent extra so the route has a value before any data arrives. updateBusInfo
     * replaces it with the first station in arrivalTimeList.
     */
    String startStation;
    String endStation;

    LinearLayout firstBusRow;
    LinearLayout secondBusRow;
    LinearLayout thirdBusRow;
    TextView busNumberView1;
    TextView busStatusView1;
    TextView busTimeView1;

    TextView busNumberView2;
    TextView busStatusView2;
    TextView busTimeView2;

    TextView busNumberView3;
    TextView busStatusView3;
    TextView busTimeView3;

    List<ArraivlTimeBean> arrivalTimeList;

    private NewAdvertLoopView topAdView;
    private NewAdvertLoopView bottomAdView;
    private String stationLng;
    private String stationLat;

    /**
     * 获取到线路信息
     */
    private OnWebLoadListener<LineArraivlTime> arrivalListener = new ArrivalTimeListener(this);

    /**
     * The parameter values are joined in a fixed order. For example lineNumber "818", fbackSign
     * "0", nodeId "12" and arrivalNum "3" give
     * "lineNumber=818&FBackSign=0&LNodeId=12&arrivle_num=3". That string is passed to
     * Tools.getNewMKeys, and its result is appended after "?m=arrivleTime". Each call makes a new
     * manager that reports to the same arrivalListener.
     */
    private void loadArrivalTime() {
        StringBuilder params = new StringBuilder();
        params.append("lineNumber=").append(lineNumber).append("&");
        params.append("FBackSign=").append(fbackSign).append("&");
        params.append("LNodeId=").append(nodeId).append("&");
        params.append("arrivle_num=").append(arrivalNum);
        StringBuilder url = new StringBuilder();
        url.append(Tools.SMART_BUS_URL).append("?m=arrivleTime");
        url.append(Tools.getNewMKeys(params.toString(),getApplicationContext()));
        SmartBusLineArraivlTimeManager m = new SmartBusLineArraivlTimeManager(getActivity(), url.toString());
        m.setManagerListener(arrivalListener);
        m.startManager();
    }

    final void showProgress() {
        // A finishing activity's window can no longer host a dialog, so no dialog is shown then.
        if (getActivity().isFinishing())
            return;
        progressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
        // Cancelable, so the back key can close the dialog while a request is still running.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    final void showToast(String msg) {
        MessageDialog.create(getActivity(), msg).show();
    }

    final void dismissProgress() {
        if (getActivity().isFinishing())
            return;
        // Checking for null covers a call made before showProgress has ever run.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 根据站点列表和车辆位置刷新界面
     */
    final void updateBusInfo() {
        int size = arrivalTimeList.size();
        // Only the first and last entries are used. With five stations, index 0 sets startStation
        // and index 4 sets endStation. With one station only startStation changes, because the
        // else-if is never reached. With an empty list both keep their Intent values.
        for (int i = 0; i < size; i++) {
            ArraivlTimeBean bean = arrivalTimeList.get(i);
            if (i == 0) {
                startStation = bean.getStationName();
            } else if (i == arrivalTimeList.size() - 1) {
                endStation = bean.getStationName();
            }
        }
        routeTextView.setText(startStation + "→" + endStation);
        List<BusLocation> busList = lineArrivalTime.getBusList();
        // A null bus list is shown as still loading. An empty list is shown as no data: all three
        // rows are hidden and read "暂无数据".
        if (busList != null) {
            // Row n is filled only when the list has more than n entries. For example, a list of
            // two buses shows rows one and two and hides row three.
            if (busList.size() > 0) {
                firstBusRow.setVisibility(View.VISIBLE);
                busNumberView1.setText(busList.get(0).getBusnum());
                // A station count of "0" is shown as the bus entering or leaving the stop and the
                // time view is hidden. Any other count is shown as that many stops away, with the
                // time converted by Tools.hourToMin and given a "分" suffix.
                if ("0".equals(busList.get(0).getStation_num())) {
                    busStatusView1.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
                    busTimeView1.setVisibility(View.GONE);
                } else {
                    busStatusView1.setText(busList.get(0).getStation_num() + "站");
                    busTimeView1.setVisibility(View.VISIBLE);
                    busTimeView1.setText(Tools.hourToMin(busList.get(0).getArrivle_time()) + "分");
                }
            } else {
                // INVISIBLE rather than GONE, so the empty row still takes its place in the
                // layout.
                firstBusRow.setVisibility(View.INVISIBLE);
                busNumberView1.setText("暂无数据");
            }
            if (busList.size() > 1) {
                secondBusRow.setVisibility(View.VISIBLE);
                busNumberView2.setText(busList.get(1).getBusnum());
                if ("0".equals(busList.get(1).getStation_num())) {
                    busStatusView2.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
                    busTimeView2.setVisibility(View.GONE);
                } else {
                    busStatusView2.setText(busList.get(1).getStation_num() + "站");
                    busTimeView2.setVisibility(View.VISIBLE);
                    busTimeView2.setText(Tools.hourToMin(busList.get(1).getArrivle_time()) + "分");
                }
            } else {
                secondBusRow.setVisibility(View.INVISIBLE);
                busNumberView2.setText("暂无数据");
            }
            if (busList.size() > 2) {
                thirdBusRow.setVisibility(View.VISIBLE);
                busNumberView3.setText(busList.get(2).getBusnum());
                if ("0".equals(busList.get(2).getStation_num())) {
                    busStatusView3.setText(Html.fromHtml("<font color=#F98086 size=18px>正在进出站</font>"));
                    busTimeView3.setVisibility(View.GONE);
                } else {
                    busStatusView3.setText(busList.get(2).getStation_num() + "站");
                    busTimeView3.setVisibility(View.VISIBLE);
                    busTimeView3.setText(Tools.hourToMin(busList.get(2).getArrivle_time()) + "分");
                }
            } else {
                thirdBusRow.setVisibility(View.INVISIBLE);
                busNumberView3.setText("暂无数据");
            }
        } else {
            firstBusRow.setVisibility(View.INVISIBLE);
            secondBusRow.setVisibility(View.INVISIBLE);
            thirdBusRow.setVisibility(View.INVISIBLE);
            busNumberView1.setText("正在加载");
            busNumberView2.setText("正在加载");
            busNumberView3.setText("正在加载");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // onDestroy removes this activity as well. Removing it here takes it off the shared list
        // as soon as it starts finishing, and a second remove of a missing element just returns
        // false.
        SmartBusMainActivity.activityList.remove(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_line_refresh_tab:
                // The 50-station limit is checked only when adding, so once 50 or more are stored
                // a new collection is refused with collect_msg_3 while removal still works.
                if (collectState != 0 || SmartBusDatabase.getInstance(getApplicationContext()).getCollectCount() < 50) {
                    // The first check updates the icon and label from the old state. The second
                    // flips the state and writes to the database. Both test the value from before
                    // the flip, so they must stay in this order.
                    if (collectState == 0) {
                        collectIcon.setBackgroundResource(R.drawable.ic_start);
                        collectTextView.setText("已收藏");
                    } else {
                        collectIcon.setBackgroundResource(R.drawable.ic_start_empty);
                        collectTextView.setText("收藏");
                    }
                    if (collectState == 0) {
                        collectState = 1;
                        // The same four values (nodeId, stationName, lineNumber, fbackSign) form
                        // the key for add, delete and isStationTimeExist, so they must match
                        // exactly for a record to be found again.
                        SmartBusDatabase.getInstance(getApplicationContext()).addStationTimeCollect(nodeId,stationName, lineNumber, fbackSign);
                        showToast("已添加收藏");
                    } else {
                        collectState = 0;
                        SmartBusDatabase.getInstance(getApplicationContext()).delStationTimeCollect(nodeId, stationName, lineNumber, fbackSign);
                        showToast("收藏已取消");
                    }
                } else {
                    MessageDialog.showMessage(getApplicationContext(), R.string.collect_msg_3);
                }
                break;
            case R.id.titleLeft:
                finish();
                break;
            case R.id.refresh_tab:
                loadArrivalTime();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smartbus_more_bus_info);

        // Registered before anything else, so SmartBusMainActivity can close this page together
        // with the others.
        SmartBusMainActivity.activityList.add(getActivity());

        lineNumber = getIntent().getStringExtra("line");
        nodeId = getIntent().getStringExtra("nodeId");
        stationName = getIntent().getStringExtra("stationName");
        fbackSign = getIntent().getStringExtra("FBackSign");
        startStation = getIntent().getStringExtra("start_station");
        endStation = getIntent().getStringExtra("end_station");
        stationLng = getIntent().getStringExtra("stationLng");
        stationLat = getIntent().getStringExtra("stationLat");
        arrivalNum = getIntent().getStringExtra("arrivleNum");

        titleTextView = (TextView) findViewById(R.id.you_header_text);
        titleTextView.setText(lineNumber + "路详情");
        backButton = (ImageView) findViewById(R.id.titleLeft);
        backButton.setOnClickListener(this);
        refreshButton = (LinearLayout) findViewById(R.id.refresh_tab);
        refreshButton.setOnClickListener(this);
        refreshIcon = (ImageView) findViewById(R.id.refresh_icon);
        refreshIcon.setBackgroundResource(R.drawable.ic_refresh);
        refreshTextView = (TextView) findViewById(R.id.refresh_text);
        refreshTextView.setText("刷新");
        routeTextView = (TextView) findViewById(R.id.bus_num);

        stationInfoView1 = (TextView) findViewById(R.id.start_station);
        stationInfoView2 = (TextView) findViewById(R.id.end_station);
        stationInfoView3 = (TextView) findViewById(R.id.rotation);

        collectButton = (LinearLayout) findViewById(R.id.all_line_refresh_tab);
        collectButton.setOnClickListener(this);
        collectIcon = (ImageView) findViewById(R.id.all_line_cllect_icon);
        collectTextView = (TextView) findViewById(R.id.all_line_cllect_text);

        firstBusRow = (LinearLayout) findViewById(R.id.arr_bus_line1_row);
        secondBusRow = (LinearLayout) findViewById(R.id.arr_bus_line2_row);
        thirdBusRow = (LinearLayout) findViewById(R.id.arr_bus_line3_row);

        busNumberView1 = (TextView) findViewById(R.id.arr_bus_line1_name);
        busStatusView1 = (TextView) findViewById(R.id.arr_bus_line1_status);
        busTimeView1 = (TextView) findViewById(R.id.arr_bus_line1_time);

        busNumberView2 = (TextView) findViewById(R.id.arr_bus_line2_name);
        busStatusView2 = (TextView) findViewById(R.id.arr_bus_line2_status);
        busTimeView2 = (TextView) findViewById(R.id.arr_bus_line2_time);

        busNumberView3 = (TextView) findViewById(R.id.arr_bus_line3_name);
        busStatusView3 = (TextView) findViewById(R.id.arr_bus_line3_status);
        busTimeView3 = (TextView) findViewById(R.id.arr_bus_line3_time);
        // A return of 0 means no stored record, which gives the empty star and the "收藏" label.
        collectState = SmartBusDatabase.getInstance(
                getApplicationContext()).isStationTimeExist(nodeId, stationName,
                lineNumber, fbackSign);
        if (collectState == 0) {
            collectIcon.setBackgroundResource(R.drawable.ic_start_empty);
            collectTextView.setText("收藏");
        } else {
            collectIcon.setBackgroundResource(R.drawable.ic_start);
            collectTextView.setText("已收藏");
        }
        // The request starts before the ad views are set up. The screen first shows the Intent's
        // start and end stations until the listener delivers data.
        loadArrivalTime();
        topAdView=(NewAdvertLoopView) findViewById(R.id.top_ad_view);
        bottomAdView=(NewAdvertLoopView) findViewById(R.id.bottom_ad_view);

        topAdView.setup(AdUtil.ARRTIME_AD_TOP, 72, 1, true, 4);
        bottomAdView.setup(AdUtil.ARRTIME_AD_BOTTOM, 72, 1, true, 4);
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        SmartBusMainActivity.activityList.remove(getActivity());
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning false from each gesture and touch callback leaves the event unconsumed, so
        // this class handles no gestures itself.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

}
