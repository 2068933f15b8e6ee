/*
 * Opens SmartBusLineTimeActivity for the stop selected in the map's stop popup. It reaches the
 * stop list and the selected index through the marker listener's owner, and passes the stop's
 * name, FBackSign and coordinates as extras.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

/**
 * 公交站弹出框当中的点击事件 <br/>
 * 点击后将跳转到站点到站时间界面
 */
final class StopLineTimeClickListener implements View.OnClickListener {
	StopLineTimeClickListener(StopMarkerClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(View view) {
		// An index outside stopBeans, such as -1, or 4 when there are four stops, means no valid
		// stop is selected, so nothing opens.
		if ((StopLineTimeClickListener.this.owner.owner.selectedStopIndex < 0) || (StopLineTimeClickListener.this.owner.owner.selectedStopIndex >= owner.owner.stopBeans
				.size())) {
			return;
		}

		Intent localIntent = new Intent();
		localIntent.setClass(owner.owner.context.getApplicationContext(),
				SmartBusLineTimeActivity.class);
		localIntent.putExtra("stationName", ((SmartBusStopBean) StopLineTimeClickListener.this.owner.owner.stopBeans
				.get(StopLineTimeClickListener.this.owner.owner.selectedStopIndex)).getStationName());
		localIntent.putExtra("FBackSign", ((SmartBusStopBean) StopLineTimeClickListener.this.owner.owner.stopBeans
				.get(StopLineTimeClickListener.this.owner.owner.selectedStopIndex)).getFBackSign());
		// The stop bean's min longitude and min latitude are sent as the station's coordinates.
		localIntent.putExtra("stationLng", ((SmartBusStopBean) StopLineTimeClickListener.this.owner.owner.stopBeans
				.get(StopLineTimeClickListener.this.owner.owner.selectedStopIndex)).getMinlongitude());
		localIntent.putExtra("stationLat", ((SmartBusStopBean) StopLineTimeClickListener.this.owner.owner.stopBeans
				.get(StopLineTimeClickListener.this.owner.owner.selectedStopIndex)).getMinlatitude());
		// No end stations are given for a launch from the map.
		localIntent.putExtra("endStations", "");
		StopLineTimeClickListener.this.owner.owner.startActivity(localIntent);
	}

	final StopMarkerClickListener owner;
}
