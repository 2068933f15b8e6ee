/*
 * Opens SmartBusGetOnActivity for a bus standing at a station. It passes the adapter's line
 * number, FBackSign and station name, the bus DeviceID, and the LNodeId of the station currently
 * selected in the adapter rather than the station the bus is at.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.SmartBusGetOnActivity;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 上车
 *
 */
final class GetOnClickListener implements View.OnClickListener {
	private final BusLocation busLocation;
	final BusLineAdapter adapter;
	public GetOnClickListener(BusLineAdapter adapter,BusLocation busLocation) {
		this.adapter=adapter;
		this.busLocation = busLocation;
	}
	@Override
	public void onClick(View v) {
		// 上车
		Intent intent = new Intent(adapter.context, SmartBusGetOnActivity.class);
		intent.putExtra("lineNumber", adapter.lineNumber);
		intent.putExtra("FBackSign", adapter.fBackSign);
		intent.putExtra("DeviceID", busLocation.getDeviceID());
		// The selected index is read at click time, so a later setSelectedIndex changes which
		// LNodeId is sent.
		intent.putExtra("LNodeId", adapter.lineArrivalTimes.getList().get(adapter.selectedIndex).getLNodeId());
		intent.putExtra("stationName", adapter.stationName);
		ProxyActivity.getRemoteActivity(adapter.context).startActivity(intent);
	}
}
