/*
 * Fragment that shows two lists, query history and favourites, switched by two tabs, with search,
 * more, back, go-main and reminder buttons and two advert banners. onCreateView inflates the
 * layout. onActivityCreated binds the views, calls delHistory and loads the first list.
 * loadRecords rebuilds the adapter from the table selected by tabIndex and attaches the click and
 * long-click listeners. Those listener classes read records, tabIndex, context, lineStationUrl and
 * stationCallback directly, so these fields are package-visible shared state. Flag "3" taps go
 * through a network load whose StationDetailCallback uses progressDialog, distanceCache and
 * distanceMeters.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cmcc.wificity.busplusnew.SmartBusGetOnActivity;
import com.cmcc.wificity.busplusnew.adapter.HistoryCollectAdatper;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmartBusHistoryFragment extends SmartBusBaseFragment implements View.OnClickListener {
    /**
     * Set to the host activity in onActivityCreated and null before that; handleData checks for
     * null before refreshing.
     */
    Context context;
    /**
     * Prefix ending in "lineNumber="; HistoryItemClickListener appends a line ID, FBackSign and
     * key to it for the flag "3" lookup.
     */
    String lineStationUrl;
    private View rootView;
    private LinearLayout collectionTab;
    private TextView searchText;
    private View collectionIndicator;
    private LinearLayout historyTab;
    private TextView historyText;
    private TextView collectionText;
    private View historyIndicator;
    private ListView listView;
    private LinearLayout emptyLayout;
    private RelativeLayout goMainLayout;
    private NewAdvertLoopView topAdvertView;
    private NewAdvertLoopView bottomAdvertView;
    private HistoryCollectAdatper adapter;
    /**
     * Shared with StationDetailCallback, which creates the dialog in OnStart; dismissProgress
     * closes it.
     */
    ProgressDialog progressDialog;
    private ImageView backImage;
    private ImageView remindImage;
    /**
     * Filled by StationDetailCallback with station distances keyed by list index.
     */
    Map<Integer, Long> distanceCache = new HashMap();
    /**
     * 0 selects the history table and 1 the favourites table; the click, long-click and delete
     * listeners read it when their events fire.
     */
    int tabIndex = 0;
    /**
     * Replaced on every loadRecords. The list listeners index it by clicked position, so it must
     * be the same list the current adapter holds.
     */
    List<SmartBusDBean> records = null;
    /**
     * Created once per fragment and reused for every flag "3" station lookup started from the
     * list.
     */
    OnWebLoadListener<List<SmartBusStationDetail>> stationCallback = new StationDetailCallback(this);

    /**
     * Takes the position in Tools.currLatitude/currLongitude as one end, gets
     * DistanceUtil.getDistance to the given point, multiplies by 1000 and rounds up. Example: a
     * result of 0.0123 gives ceil(12.3) = 13. StationDetailCallback calls it statically to rank
     * stations.
     */
    static long distanceMeters(double latitude, double longitude) {
        LatLng pointA = new LatLng(Tools.currLatitude, Tools.currLongitude);
        LatLng pointB = new LatLng(latitude, longitude);
        return (long) Math.ceil(1000.0d * DistanceUtil.getDistance(pointA, pointB));
    }

    /**
     * lineStationUrl is built once from Tools.SMART_BUS_URL, so a later change to that static
     * value does not reach this fragment.
     */
    public SmartBusHistoryFragment() {
        StringBuilder sb = new StringBuilder();
        sb.append(Tools.SMART_BUS_URL);
        sb.append("?m=getLineStation&lineNumber=");
        this.lineStationUrl = sb.toString();
    }

    /**
     * Reloads the list, then shows the reminder icon (VISIBLE, 0) only when the reminder database
     * holds at least one reminder, and otherwise hides it (INVISIBLE, 4), which keeps its layout
     * space.
     */
    private void refreshContent() {
        loadRecords();
        if (SmartBusRemindDatabase.getInstance(this.context.getApplicationContext()).getAllRemind().size() > 0) {
            this.remindImage.setVisibility(0);
        } else {
            this.remindImage.setVisibility(4);
        }
    }

    /**
     * The bounds must be set before setCompoundDrawables, which draws with the drawable's existing
     * bounds; here they are the drawable's minimum width and height.
     */
    private void setLeftDrawable(TextView textView, int i) {
        Drawable drawable = getResources().getDrawable(i);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Puts both tabs into the unselected look: indicators hidden, grey text and default icons.
     * Each tab click calls this first and then highlights one tab.
     */
    private void resetTabs() {
        this.historyIndicator.setVisibility(4);
        this.collectionIndicator.setVisibility(4);
        this.historyText.setTextColor(getResources().getColor(R.color.transparent044));
        this.collectionText.setTextColor(getResources().getColor(R.color.transparent044));
        setLeftDrawable(this.historyText, R.drawable.img_history_small_default);
        setLeftDrawable(this.collectionText, R.drawable.img_collection_small_default);
    }

    /**
     * Rebuilds everything on each call: it queries the table selected by tabIndex, then creates a
     * new adapter and new listener instances over the resulting list. This keeps the adapter and
     * the listeners on the same records list.
     */
    final void loadRecords() {
        if (this.records == null) {
            this.records = new ArrayList();
        }
        this.records.clear();
        if (this.tabIndex == 0) {
            this.records = SmartBusDatabase.getInstance(this.context.getApplicationContext()).queryAllHistory();
        } else {
            this.records = SmartBusDatabase.getInstance(this.context.getApplicationContext()).queryAllCollect();
        }
        // A null query result becomes an empty list, so the adapter and listeners never receive
        // null and the empty view is shown.
        if (this.records == null) {
            this.records = new ArrayList();
        }
        // setEmptyView makes the ListView show emptyLayout whenever the adapter has no rows, for
        // example on an empty favourites tab.
        this.listView.setEmptyView(this.emptyLayout);
        this.adapter = new HistoryCollectAdatper(getActivity(), this.records, true);
        this.listView.setAdapter(this.adapter);
        HistoryLongClickListener historyLongClickListener = new HistoryLongClickListener(this);
        this.listView.setOnItemLongClickListener(historyLongClickListener);
        HistoryItemClickListener historyItemClickListener = new HistoryItemClickListener(this);
        this.listView.setOnItemClickListener(historyItemClickListener);
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so OnError, OnPaserComplete and
     * OnStart can all call it.
     */
    final void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override // com.cmcc.wificity.smartbus.SmartBusBaseFragment
    public final void handleIntent(Intent intent) {
    }

    /**
     * The data argument is ignored. The refresh runs only when the fragment is attached and
     * onActivityCreated has set context, because refreshContent uses the views bound there.
     */
    @Override // com.cmcc.wificity.smartbus.SmartBusBaseFragment
    public final void handleData(Object data) {
        if (isAdded() && this.context != null) {
            refreshContent();
        }
    }

    @Override // android.support.v4.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        // Also hides the ly_more_about layout (GONE, 8) on the next line, so it takes no space.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_back);
        this.backImage = imageView;
        this.backImage.setOnClickListener(this);
        ((LinearLayout) this.rootView.findViewById(R.id.ly_more_about)).setVisibility(8);
        TextView view = (TextView) this.rootView.findViewById(R.id.tv_more);
        // tv_more gets a fixed label and is made visible (VISIBLE, 0), with taps routed to
        // onClick's tv_more case.
        view.setText("更多");
        view.setVisibility(0);
        view.setOnClickListener(this);
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_go_search);
        this.searchText = textView;
        this.searchText.setOnClickListener(this);
        LinearLayout view2 = (LinearLayout) this.rootView.findViewById(R.id.tab_history);
        this.historyTab = view2;
        LinearLayout view3 = (LinearLayout) this.rootView.findViewById(R.id.tab_collection);
        this.collectionTab = view3;
        TextView view4 = (TextView) this.rootView.findViewById(R.id.tv_history);
        this.historyText = view4;
        TextView view5 = (TextView) this.rootView.findViewById(R.id.tv_collection);
        this.collectionText = view5;
        View view6 = this.rootView.findViewById(R.id.v_history);
        this.historyIndicator = view6;
        View view7 = this.rootView.findViewById(R.id.v_collection);
        this.collectionIndicator = view7;
        this.historyTab.setOnClickListener(this);
        this.collectionTab.setOnClickListener(this);
        ListView view8 = (ListView) this.rootView.findViewById(R.id.lv_history);
        this.listView = view8;
        // records starts as an empty list, so it is never null before the first loadRecords.
        this.records = new ArrayList();
        LinearLayout view9 = (LinearLayout) this.rootView.findViewById(R.id.empty_linear);
        this.emptyLayout = view9;
        RelativeLayout view10 = (RelativeLayout) this.rootView.findViewById(R.id.go_main_layout);
        this.goMainLayout = view10;
        this.goMainLayout.setOnClickListener(this);
        NewAdvertLoopView view11 = (NewAdvertLoopView) this.rootView.findViewById(R.id.adver_top);
        this.topAdvertView = view11;
        NewAdvertLoopView view12 = (NewAdvertLoopView) this.rootView.findViewById(R.id.adver_bottom);
        this.bottomAdvertView = view12;
        this.topAdvertView.loadAds(AdUtil.MAIN_AD_TOP, 72, 2, true, 4);
        this.bottomAdvertView.loadAds(AdUtil.MAIN_AD_BOTTOM, 72, 1, true, 4);
        ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.remind_icon);
        this.remindImage = imageView2;
        this.remindImage.setOnClickListener(this);
        // delHistory runs each time onActivityCreated runs and before the first load, so the first
        // list shows only what that call leaves in the table.
        SmartBusDatabase.getInstance(this.context.getApplicationContext()).delHistory();
        refreshContent();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dispatches on the tapped view's ID. Every case returns, so one tap runs exactly one
        // action, and unknown IDs fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_go_search /* 2131427456 */:
                Intent intent = new Intent(this.context, GoSearchActivity.class);
                ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent);
                return;
            // tabIndex is set before loadRecords because loadRecords reads it to choose the
            // history query.
            case R.id.tab_history /* 2131427458 */:
                resetTabs();
                this.historyIndicator.setVisibility(0);
                this.historyText.setTextColor(getResources().getColor(R.color.common_head_ground));
                setLeftDrawable(this.historyText, R.drawable.img_history_small);
                this.tabIndex = 0;
                loadRecords();
                return;
            case R.id.tab_collection /* 2131427461 */:
                resetTabs();
                this.collectionIndicator.setVisibility(0);
                this.collectionText.setTextColor(getResources().getColor(R.color.common_head_ground));
                setLeftDrawable(this.collectionText, R.drawable.img_collection_small);
                // tabIndex 1 makes loadRecords query favourites and makes the delete listeners act
                // on the favourites table.
                this.tabIndex = 1;
                loadRecords();
                return;
            case R.id.go_main_layout /* 2131427465 */:
                // The go-main code 1 reaches the host only when the remote activity implements
                // OnFragmentBtnClickListener; otherwise the tap is ignored.
                if (ProxyActivity.getRemoteActivity(this.context) instanceof OnFragmentBtnClickListener) {
                    ((OnFragmentBtnClickListener) ProxyActivity.getRemoteActivity(this.context)).onFragmentBtnClick(1);
                    return;
                }
                return;
            case R.id.iv_back /* 2131427466 */:
                // Back sends code -1 under the same check as go-main.
                if (ProxyActivity.getRemoteActivity(this.context) instanceof OnFragmentBtnClickListener) {
                    ((OnFragmentBtnClickListener) ProxyActivity.getRemoteActivity(this.context)).onFragmentBtnClick(-1);
                    return;
                }
                return;
            case R.id.tv_more /* 2131427474 */:
                Intent intent2 = new Intent(this.context, MoreActivity.class);
                ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent2);
                return;
            // Only the first stored reminder is opened, in SmartBusGetOnActivity, and with no
            // reminders the tap does nothing. LNodeId comes from the busRemindLNodeId preference
            // and is "" when the preference is unset.
            case R.id.remind_icon /* 2131427469 */:
                if (SmartBusRemindDatabase.getInstance(this.context.getApplicationContext()).getAllRemind().size() > 0) {
                    SmartBusRemindBean smartBusRemindBean = (SmartBusRemindBean) SmartBusRemindDatabase.getInstance(this.context.getApplicationContext()).getAllRemind().get(0);
                    Intent intent3 = new Intent(this.context.getApplicationContext(), SmartBusGetOnActivity.class);
                    intent3.putExtra("FBackSign", smartBusRemindBean.getFback());
                    intent3.putExtra("lineNumber", smartBusRemindBean.getLineNumber());
                    intent3.putExtra("DeviceID", smartBusRemindBean.getDeviceID());
                    intent3.putExtra("stationName", smartBusRemindBean.getStationName());
                    intent3.putExtra("LNodeId", BusPreferenceUtils.getInstance(this.context).getSettingStr("busRemindLNodeId", ""));
                    ProxyActivity.getRemoteActivity(getActivity()).startActivity(intent3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The layout is inflated with a null root, so no container layout params are applied. rootView
     * is kept for the view lookups in onActivityCreated.
     */
    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.bus_main_history_frame, (ViewGroup) null);
        return this.rootView;
    }
}
