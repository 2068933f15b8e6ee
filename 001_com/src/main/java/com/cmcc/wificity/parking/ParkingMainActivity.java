/*
 * Builds the parking home screen, with a keyword search, a "nearby" entry, a collapsible region
 * list and a collapsible favorites grid. onCreate inflates the layout, registers a receiver for
 * close-system-dialogs broadcasts, wires every click to onClick and requests regions once.
 * onResume starts location and, if the user is logged in, requests favorites; otherwise it binds
 * an empty grid. Results arrive through listener and callback objects that hold this activity and
 * can reach it through the static package-private helpers. finish and onDestroy share the receiver
 * teardown, and the receiver field is nulled so it is unregistered once.
 */
package com.cmcc.wificity.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.parking.adapter.ParkingAreaAdapter;
import com.cmcc.wificity.parking.adapter.ParkingCollectAdapter;
import com.cmcc.wificity.parking.bean.ParkingArea;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.load.AreaLoadManager;
import com.cmcc.wificity.parking.util.HomeKeyEventBroadCastReceiver;
import com.cmcc.wificity.parking.util.ParkingHelper;
import com.cmcc.wificity.parking.util.ParkingHttpClient;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全地区停车首页
 * 
 * @category 页面
 */
public class ParkingMainActivity extends WicityBaseCommenActivity implements
    OnClickListener {
    private ImageButton backButton;
    private ImageButton gpsButton;
    private Button searchButton;

    private LinearLayout nearbyItem;
    private LinearLayout areaItem;
    private LinearLayout collectItem;

    private LinearLayout areaListLayout;
    private LinearLayout collectGridLayout;

    private ImageView areaArrow;
    private ImageView collectArrow;

    /**
     * Package-private rather than private, so other classes in this package can set their adapters
     * and listeners.
     */
    ListView areaList;
    GridView collectGrid;

    private EditText keywordInput;

    private String keyword;
    /**
     * Static, so it outlives any single instance; backMain drains it and finishes each entry.
     */
    public static List<Activity> activityList = new ArrayList<Activity>();

    private HomeKeyEventBroadCastReceiver homeKeyReceiver;

    /**
     * Start states: the region list counts as collapsed and the favorites grid as expanded;
     * onClick flips each flag and sets the matching visibility and arrow.
     */
    private boolean areaExpanded = false;
    private boolean collectExpanded = true;

    int selectedIndex = 0;

    /**
     * Built once per instance and handed to every AreaLoadManager that requestAreaList creates, so
     * all region responses reach this activity.
     */
    private AbstractWebLoadManager.OnWebLoadListener<List<ParkingArea>> regionListener = new ParkingMainLoadListener(
        ParkingMainActivity.this);

    static void showMessage(ParkingMainActivity activity, String s) {
        activity.showToast(s);
    }

    // 显示地区列表
    static void showAreaList(ParkingMainActivity activity, List list) {
        // A null or empty result leaves the list's current adapter and click listener untouched,
        // so on a first empty load the list stays blank.
        if (list != null && list.size() > 0) {
            ParkingAreaAdapter areaAdapter = new ParkingAreaAdapter(activity, list);
            activity.areaList.setAdapter(areaAdapter);
            activity.areaList.setOnItemClickListener(new ParkingAreaClickListener(
                activity));
        }
    }

    void showToast(String str) {
        NewToast.makeToast(this, str, NewToast.SHOWTIME).show();
    }

    void showProgress() {
        showLoading("正在加载...");
    }

    /**
     * Removes index 0 until the list is empty, so the list always ends empty, even when entries
     * are null or already finishing; those are skipped rather than finished again.
     */
    public static void backMain() {
        while (activityList.size() > 0) {
            Activity activity = activityList.remove(0);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    /**
     * Posts the phone parameters built by ParkingHelper; ParkingMainCallback handles the response.
     * Only onResume calls this, and only for a logged-in user, so favorites refresh on every
     * return to the screen.
     */
    final void requestCollectList() {
        ParkingHttpClient.post(
            "http://203.0.113.10:9000/Cqtcwjk/tcw/getCollectCarport.action",
            ParkingHelper.buildPhoneParams(this), new ParkingMainCallback(this));
    }

    /**
     * A new manager is made per call with an empty request body; its results go to regionListener.
     */
    final void requestAreaList() {
        AreaLoadManager manager = new AreaLoadManager(this,
            "http://203.0.113.10:9000/Cqtcwjk/tcw/getRegionAction.action");
        manager.setManagerListener(regionListener);
        manager.startManager(ParkingHelper.buildEmptyEntity());
    }

    /**
     * Shared click listener for the favorites grid; onResume attaches it to the empty adapter when
     * the user is not logged in.
     */
    AdapterView.OnItemClickListener itemClickListener = new ParkingMainItemClickListener(
        this);

    private void openNearby() {
        Intent intent = new Intent(ParkingMainActivity.this,
            ParkingNearbyActivity.class);
        startActivity(intent);
    }

    @Override
    public void finish() {
        // Location is stopped and the shared client cleared here, not in onPause, so tracking
        // keeps running while child screens are open.
        ParkingHelper.locating = true;
        ParkingHelper.stopLocation();
        ParkingHelper.client = null;
        if (homeKeyReceiver != null) {
            // Nulling the field after unregistering stops onDestroy from unregistering again,
            // which would throw IllegalArgumentException.
            unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.parking_btn_back:
            finish();
            break;
        case R.id.parking_btn_gps:
            openNearby();
            break;
        case R.id.parking_btn_search:
            // An empty keyword shows a prompt; otherwise ParkingLotListActivity opens with type
            // "search" and the keyword as its value.
            keyword = keywordInput.getText().toString();
            if (StringUtil.isNullOrEmpty(keyword)) {
                showToast("请输入停车场名称");
            }
            else {
                Intent intent = new Intent(ParkingMainActivity.this,
                    ParkingLotListActivity.class);
                intent.putExtra("type", "search");
                intent.putExtra("value", keyword);
                intent.putExtra("name", "搜索结果");
                startActivity(intent);
            }
            break;
        case R.id.parking_nearby_item:
            openNearby();
            break;
        case R.id.parking_area_item:
            // Both branches flip the flag, so each tap alternates: collapsed becomes visible with
            // an up arrow, expanded becomes gone with a down arrow.
            if (areaExpanded) {
                areaExpanded = !areaExpanded;
                areaListLayout.setVisibility(View.GONE);
                areaArrow.setImageResource(R.drawable.parking_main_item_arrowdown);
            }
            else {
                areaExpanded = !areaExpanded;
                areaListLayout.setVisibility(View.VISIBLE);
                areaArrow.setImageResource(R.drawable.parking_main_item_arrowup);
            }
            break;
        case R.id.parking_collect_item:
            if (collectExpanded) {
                collectExpanded = !collectExpanded;
                collectGridLayout.setVisibility(View.GONE);
                collectArrow.setImageResource(R.drawable.parking_main_item_arrowdown);
            }
            else {
                collectExpanded = !collectExpanded;
                collectGridLayout.setVisibility(View.VISIBLE);
                collectArrow.setImageResource(R.drawable.parking_main_item_arrowup);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.parking_main);

        // Registers this screen with the application instance, separately from the static
        // activityList.
        WicityApplication.getInstance_2().addActivity(this);

        homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
        // The system broadcasts ACTION_CLOSE_SYSTEM_DIALOGS when system dialogs are dismissed,
        // including when Home is pressed.
        registerReceiver(homeKeyReceiver, new IntentFilter(
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        backButton = (ImageButton) findViewById(R.id.parking_btn_back);
        gpsButton = (ImageButton) findViewById(R.id.parking_btn_gps);
        searchButton = (Button) findViewById(R.id.parking_btn_search);
        backButton.setOnClickListener(this);
        gpsButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        nearbyItem = (LinearLayout) findViewById(R.id.parking_nearby_item);
        areaItem = (LinearLayout) findViewById(R.id.parking_area_item);
        collectItem = (LinearLayout) findViewById(R.id.parking_collect_item);
        nearbyItem.setOnClickListener(this);
        areaItem.setOnClickListener(this);
        collectItem.setOnClickListener(this);

        areaArrow = (ImageView) findViewById(R.id.parking_area_item_arrow);
        collectArrow = (ImageView) findViewById(R.id.parking_collect_item_arrow);

        areaList = (ListView) findViewById(R.id.parking_area_list);
        areaListLayout = (LinearLayout) findViewById(R.id.parking_area_list_ll);
        collectGrid = (GridView) findViewById(R.id.parking_collect_grid);
        collectGridLayout = (LinearLayout) findViewById(R.id.parking_collect_grid_ll);

        keywordInput = (EditText) findViewById(R.id.parking_et_keyword);

        // Regions load once per creation, while favorites reload on each resume.
        requestAreaList();

        // Reports a page view for this screen with a fixed page code and the class name.
        LocalPageCountUtil.sendLocalPage(this, "AP500000000000010018",
            LocalPageCountUtil.getUrlData(getClass().getName(),
                "", "首页"));
    }

    @Override
    protected void onDestroy() {
        // Same guarded teardown as finish; if finish already ran, the null field skips it.
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
            homeKeyReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        // Location restarts on every resume; only finish stops it.
        ParkingHelper.startLocation(this);

        // The stored "is_login" flag, defaulting to false, picks the branch.
        if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
            requestCollectList();
        }
        else {
            // Binding an empty list replaces any adapter set earlier, so favorites shown before a
            // logout are cleared from the grid.
            ParkingCollectAdapter collectAdapter = new ParkingCollectAdapter(
                ParkingMainActivity.this, new ArrayList<ParkingLot>());
            collectGrid.setAdapter(collectAdapter);
            collectGrid.setOnItemClickListener(itemClickListener);
        }
        super.onResume();
    }

}
