/*
 * Shows one transit plan from TransitRouteHolder.routeResult, chosen by the intent extra "index",
 * so routeResult must be filled before this screen starts. onCreate draws the plan as an overlay
 * and centres the map midway between start and end. It then uses the segment order from
 * RouteSegmentBuilder.buildSegments to build a title of line names, an estimated time with the
 * distance, and a comma-separated description of each step. The lifecycle overrides pass pause,
 * resume, save, restore and destroy on to the MapView.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.obvalin.wifitraffic.transfer.common.TransitRouteHolder;
import com.obvalin.wifitraffic.transfer.util.RouteSegmentBuilder;
import com.obvalin.wifitraffic.transfer.util.RouteSegmentBuilder.RouteSegment;
import com.obvalin.wifitraffic.transfer.util.StringCleaner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示从起点到终点路线图。<br>
 */
public class LineMapActivity extends Activity implements View.OnClickListener
{

    private MapView mapView;

    private TextView titleView;
    private TextView lengthView;
    private TextView describeView;

    private MapController mapController;
    private MKTransitRoutePlan plan;
    /**
     * The estimate adds 3 per via-stop on every line, the distance of each route divided by 100,
     * and 5 per line. For example, lines with 4 and 6 stops give 30, routes of 250 and 480 give 2
     * + 4 with integer division, and the two lines give 10, for a total of 46.
     */
    private String formatTravelTime(MKTransitRoutePlan plan) {

        // 自定义的时间计算
        int timeCount = 0;
        for (int i = 0; i < plan.getNumLines(); i++) {
            MKLine line = plan.getLine(i);
            timeCount += line.getNumViaStops() * 3;
        }

        for (int i = 0; i < plan.getNumRoute(); i++) {
            // 按路段距离计算
            MKRoute route = plan.getRoute(i);
            timeCount += route.getDistance() / 100;
        }

        // 每条线路另加换乘时间
        timeCount += plan.getNumLines() * 5;

        return String.format(getString(R.string.traffictransfer_about_time), timeCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffictransfer_line_map);
        
        findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.bmap_line_map);
        titleView = (TextView) findViewById(R.id.tvTitle_line_map);
        lengthView = (TextView) findViewById(R.id.tvLong_line_map);
        describeView = (TextView) findViewById(R.id.tvDescribe_line_map);

        mapView.setBuiltInZoomControls(true);
        mapController = mapView.getController();
        mapController.setZoom(13);
        
        // The index defaults to 0 when the extra is missing.
        plan = TransitRouteHolder.routeResult.getPlan(getIntent().getIntExtra("index", 0));
        TransitOverlay transitOverlay = new TransitOverlay(LineMapActivity.this, mapView);
        transitOverlay.setData(plan);
        // Existing overlays are removed first, so only this plan is drawn.
        mapView.getOverlays().clear();
        mapView.getOverlays().add(transitOverlay);
        mapView.refresh();
        //设置中心点
        GeoPoint point1=TransitRouteHolder.routeResult.getStart().pt;
        GeoPoint point2=TransitRouteHolder.routeResult.getEnd().pt;
        // The centre is the integer average of the E6 coordinates; for example, latitudes 29500000
        // and 29600000 give 29550000.
        int avgLati=(point1.getLatitudeE6()+point2.getLatitudeE6())/2;
        int avgLong=(point1.getLongitudeE6()+point2.getLongitudeE6())/2;
        GeoPoint geoPoint=new GeoPoint(avgLati, avgLong);
        mapView.getController().animateTo(geoPoint);

        
        List<MKLine> lines = new ArrayList<MKLine>();
        for (int i = 0; i < plan.getNumLines(); i++) {
            MKLine line = plan.getLine(i);
            lines.add(line);
        }

        List<MKRoute> routes = new ArrayList<MKRoute>();
        for (int i = 0; i < plan.getNumRoute(); i++) {
            routes.add(plan.getRoute(i));
        }

        // Each segment marks whether its index points to a line (isLine) or to a route of the
        // plan, in travel order.
        List<RouteSegment> pathList = RouteSegmentBuilder.buildSegments(lines, routes);

        StringBuffer paths=new StringBuffer();
        // Only line segments go into the title, so walking parts do not appear in it.
        for(int i=0;i<pathList.size();i++){
            if(pathList.get(i).isLine){
                MKLine line=plan.getLine(pathList.get(i).index);
                String lineName=line.getTitle();
                if(paths.length()>0){
                    paths.append("—");
                }
                paths.append(lineName);
            }
        }
        
        titleView.setText(StringCleaner.removeBrackets(paths.toString()));
        String distance = getString(R.string.traffictransfer_transfer_describe);
        String transTime = formatTravelTime(plan);
        // With an integer distance the division truncates; for example, 12345 * 10 / 1000 gives
        // 123, and the next line turns it into 12.3, one decimal place.
        float km = plan.getDistance() * 10 / 1000;
        km = km / 10;
        // The format resource has to take the time string first and the float distance second.
        lengthView.setText(String.format(distance, transTime, km));
        
        String describe="";
        StringBuffer describeBuffer=new StringBuffer();
        for(int i=0;i<pathList.size();i++){
            RouteSegment segment=pathList.get(i);
            // Reset for each segment, so a failed route lookup yields an empty entry rather than
            // the text of the previous segment.
            describe="";
            if(segment.isLine){
                MKLine line=plan.getLine(segment.index);
                String lineName=line.getTitle();
                describe="乘坐"+StringCleaner.removeBrackets(lineName);
            }
            else{
                try {
                    MKRoute route = plan.getRoute(segment.index);
                    Field entryField;
                    // 通过反射读取路段的描述文字
                    entryField = route.getClass().getDeclaredField("j");
                    entryField.setAccessible(true);
                    describe=entryField.get(route).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    describe="";
                }
            }
            // Separators are added even for empty entries, so a segment without text shows up as
            // two commas in a row.
            if(describeBuffer.length()>0){
                describeBuffer.append(",");
            }
            describeBuffer.append(describe);
        }
        describeView.setText(describeBuffer.toString());
        
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnLeft_common_top:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy()
    {
        // The map view is released before the activity's own teardown.
        if (mapView != null)
        {
            mapView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        if (mapView != null)
        {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        if (mapView != null)
        {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
