/*
 * Opens the right screen for a tapped search result, chosen by the result's flag string: "1" opens
 * SmartBusLineTimeActivity, "2" opens NewSmartBusLineStationTimeActivity, "3" hands the line to
 * GoSearchActivity.navigateToLine, and "4" opens MoreBusInfoActivity. The row is read from the
 * activity's stationList by position, so that list must match what the list view shows. Any other
 * flag does nothing.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.pelvirex.plugin.ProxyActivity;

/**
 * Outer Class : GoSearchActivity
 * 
 * 类说明       : 搜索结果明细内容点击事件监听器
 *
 */
final class GoSearchItemClickListener implements AdapterView.OnItemClickListener {

	final GoSearchActivity activity;

	GoSearchItemClickListener(GoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		
		SmartBusDBean station = activity.stationList.get(position);

		String flag = station.getFlag();

		Intent intent = new Intent();
		
		// Each comparison has the literal first, as in "1".equals(flag). A null flag therefore
		// falls through every branch and no screen is opened.
		if ("1".equals(flag)) {
			
			intent.setClass(activity.getApplicationContext(), SmartBusLineTimeActivity.class);
            intent.putExtra("stationName", station.getStation_name());
            intent.putExtra("FBackSign", station.getFback());
            // Only this branch parses the coordinates into doubles. Double.parseDouble throws on a
            // null or non-numeric string, while the "2" and "4" branches pass the same values on
            // as strings.
            intent.putExtra("stationLng", Double.parseDouble(station.getStation_longitude()));
            intent.putExtra("stationLat", Double.parseDouble(station.getStation_latitude()));
            intent.putExtra("endStations", station.getEnd_station());
            ProxyActivity.getRemoteActivity(activity.getActivity()).startActivity(intent);
			
		} else if ("2".equals(flag)) {
			
			intent.setClass(activity.getApplicationContext(), NewSmartBusLineStationTimeActivity.class);
            intent.putExtra("lineNumber", station.getLine_id());
            intent.putExtra("LNodeId", station.getNode_id());
            intent.putExtra("stationName", station.getStation_name());
            intent.putExtra("FBackSign", station.getFback());
            intent.putExtra("stationLng", station.getStation_longitude());
            intent.putExtra("stationLat", station.getStation_latitude());
            // The arrival count is sent as the string "1", the same value the flag "4" branch
            // sends.
            intent.putExtra("arrivleNum", "1");
            ProxyActivity.getRemoteActivity(activity.getActivity()).startActivity(intent);
			
		} else if ("3".equals(flag)) {
			
			// No intent is used here. The line id and its FBack value go straight to the activity.
			activity.navigateToLine(station.getLine_id(), station.getFback());
			
		} else if ("4".equals(flag)) {
			
			intent.setClass(activity.getApplicationContext(), MoreBusInfoActivity.class);
            intent.putExtra("line", station.getLine_id());
            intent.putExtra("nodeId", station.getNode_id());
            intent.putExtra("stationName", station.getStation_name());
            intent.putExtra("FBackSign", station.getFback());
            intent.putExtra("siteNum", station.getList_num());
            intent.putExtra("start_station", station.getStart_station());
            intent.putExtra("end_station", station.getEnd_station());
            intent.putExtra("stationLng", station.getStation_longitude());
            intent.putExtra("stationLat", station.getStation_latitude());
            intent.putExtra("arrivleNum", "1");
            ProxyActivity.getRemoteActivity(activity.getActivity()).startActivity(intent);
            
		}
		
	}

}
