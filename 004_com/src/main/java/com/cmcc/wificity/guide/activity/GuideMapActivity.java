/*
 * Shows one destination on a Baidu map and plans a walking route to it. onCreate initialises the
 * map SDK, writes this activity into an SDK object by reflection and reads latitude, longitude and
 * name from the intent. It then places a centred marker at zoom 16 and wires marker, map-click and
 * map-loaded listeners, plus a RoutePlanSearch whose results come back to this class. The info
 * view's walk button searches a route from MapConfig's coordinates, and its transfer button opens
 * a bus-transfer page. MapConfig location runs from onResume until onDestroy or the transfer
 * button.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.util.MapConfig;
import com.cmcc.wificity.guide.util.StringUtil2;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.ProxyActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 地图定位界面
 */
@SuppressWarnings("deprecation")
public class GuideMapActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    MapView mapView =null;
    /**
     * Popup layout holding the place name and the two buttons; those views are looked up in it,
     * not in the activity layout.
     */
    View infoView;
    private Activity activity;
    private TextView addressView;
    private Marker marker;
    /**
     * 公交导航
     */
    private TextView busButton;
    /**
     * 步行导航
     */
    private TextView walkButton;
    /**
     * 目的地纬度
     */
    private double destLatitude = 29.605209;
    
    /**
     * 目的地经度
     */
    private double destLongitude = 106.518875;
    
    private String placeName = "";
    boolean firstLoad = true;
    BaiduMap baiduMap;
    InfoWindow infoWindow;
    BitmapDescriptor markerIcon;
    /**
     * Created in onCreate with this class as its listener, and destroyed in onDestroy.
     */
    private RoutePlanSearch routeSearch = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Closes the info window, then searches a walking route from MapConfig's latitude and
        // longitude to the destination. The result arrives in onGetWalkingRouteResult.
        case R.id.navigation: // 步行出行
            if (baiduMap != null) {
                baiduMap.hideInfoWindow();
            }
            LatLng destLatLng = new LatLng(destLatitude, destLongitude);
            PlanNode startNode = PlanNode.withLocation(new LatLng(MapConfig.latitude,
                    MapConfig.longitude));
            PlanNode endNode = PlanNode.withLocation(destLatLng);
            routeSearch
                    .walkingSearch((new WalkingRoutePlanOption()).from(startNode).to(
                            endNode));
            break;
        case R.id.trabsfer: // 公交导航
            // Location updates stop before leaving for the transfer page. That page is opened by
            // class name with a fixed app id extra.
            MapConfig.stopLocation();
            Intent intent = new Intent();
            intent.setClassName(activity, "com.cmcc.wificity.busplusnew.SmartBusTransferActivity");
            intent.putExtra("extra.appid", "app_AP500000000000011174");
            ProxyActivity.getProxy(activity).startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before setContentView, so the SDK is ready when the layout's MapView is
        // inflated.
        SDKInitializer.initialize(getApplicationContext());
        final Activity activity = this.getActivity();
        
        // 通过反射把当前Activity设置到地图SDK内部对象中
        Class<?> clz;
        try {
            clz = Class.forName("com.baidu.mapapi.a"); 
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            clz = null;
        }
        // Calls the class's no-argument method a, then writes the activity into the returned
        // object's field b after making it accessible. The checked reflection exceptions are
        // printed and startup continues.
        try {
            Method method = clz.getMethod("a");
            try {
                Object object = method.invoke(clz); 
                try {
                    Field field = clz.getDeclaredField("b");
                    field.setAccessible(true); 
                    field.set(object, activity); 
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } 
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        
        setContentView(R.layout.guide_map_activity);
        this.activity = this.getActivity();
        ActivityCollector.activities.add(this);
        markerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(this.activity.getResources(), R.drawable.guide_ticket_map_pin));
        
        Intent intent = getIntent();
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        this.placeName = intent.getStringExtra("name");
        // A missing latitude, longitude or name shows a toast and finishes the page, but the rest
        // of onCreate still runs with the default destination.
        if (StringUtil2.isEmpty(latitude)
                || StringUtil2.isEmpty(longitude)
                || StringUtil2.isEmpty(this.placeName)) {
            Toast.makeText(this.activity, "精度纬度获取失败", Toast.LENGTH_SHORT)
                    .show();
            GuideMapActivity.this.finish();
        } else {
            // A value that does not parse as a double leaves that coordinate at its default. If
            // the latitude parses and the longitude fails, the new latitude is kept with the
            // default longitude.
            try {
                destLatitude = Double.parseDouble(latitude);
                destLongitude = Double.parseDouble(longitude);
            } catch (Exception e) {
                // do nothing
            }
        }
        
        // 信息布局
        infoView = LayoutInflater.from(this.activity).inflate(
                R.layout.custom_popup_view, null);
        
        mapView = (MapView) findViewById(R.id.bmapView);
        // These three views come from infoView, not from the activity layout.
        addressView = (TextView) infoView.findViewById(R.id.cinema_name);
        busButton = (TextView) infoView.findViewById(R.id.trabsfer);
        walkButton = (TextView) infoView.findViewById(R.id.navigation);
        // 设置按钮监听
        busButton.setOnClickListener(this);
        walkButton.setOnClickListener(this);
        
        // 设置地址
        addressView.setText(placeName);
        titleView = (GuideTitleView) findViewById(R.id.guide_title);
        titleView.getDetailTextView().setText("地图");
        // 地图初始化
        baiduMap = mapView.getMap();

        // 标记定位
        MapStatusUpdate defaultStatus = MapStatusUpdateFactory.zoomTo(16);
        // Zoom is set first, then the map is centred on the marker, so the page opens at level 16
        // over the destination.
        baiduMap.setMapStatus(defaultStatus);
        LatLng destination = new LatLng(destLatitude, destLongitude);
        MarkerOptions option = new MarkerOptions().position(destination)
                .icon(markerIcon).zIndex(9).title("放松放松方法");
        marker = (Marker) baiduMap.addOverlay(option); // 添加在地图上
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(destination);
        // 把标记居中
        baiduMap.setMapStatus(mapStatusUpdate);
        // 设置标记点击监听
        baiduMap
                .setOnMarkerClickListener(new GuideMapMarkerClickListener(this));
        baiduMap.setOnMapClickListener(new GuideMapClickListener(this));
        // The map-loaded callback receives the destination LatLng.
        baiduMap.setOnMapLoadedCallback(new GuideMapLoadedCallback(this, destination));
        // 步行导航
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);
        
        LocalPageCountUtil.sendLocalPage(this.activity,
                "YOUR_APP_ID",
                LocalPageCountUtil.getUrlData(this.activity.getClass().getName(), "", "办事指南地图界面"));
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the marker bitmap, the map view and the route search, then stops location and
        // unregisters from ActivityCollector.
        markerIcon.recycle();
        mapView.onDestroy();
        routeSearch.destroy();
        MapConfig.stopLocation();
        ActivityCollector.activities.remove(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the activity.
        mapView.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Location restarts on every resume, and the walking search reads the coordinates that
        // MapConfig holds.
        MapConfig.startLocation(this.activity);
    }

    /**
     * Only walking routes are requested here, so driving and transit results are ignored.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // do nothing;
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // do nothing
    }
    
    GuideTitleView titleView;

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error code shows a toast and returns, so only error-free results
        // reach the drawing below.
        if (result == null 
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this.activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        } 
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Draws the first route line and hands marker clicks over to the overlay in place of
            // GuideMapMarkerClickListener. It then zooms the map to fit the whole route.
            GuideWalkingRouteOverlay overlay = new GuideWalkingRouteOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }
}
