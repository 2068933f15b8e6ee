package com.cmcc.wificity.smartbus.a;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.pelvirex.plugin.ProxyActivity;

final class StopExpandClickListener implements View.OnClickListener {
	final StopListAdapter adapter;
	private final SmartBusStopBean stop;
	
	public StopExpandClickListener(StopListAdapter adapter,SmartBusStopBean stop) {
		this.adapter=adapter;
		this.stop = stop;
	}
	@Override
	public void onClick(View v) {
		// Builds "开往：A,B,C" with each end station listed once. Names are matched as ",X," or
		// "：X,". If the last line repeats an earlier name, the trailing comma is cut, so ends A,
		// B, A give "开往：A,B". With no lines the result is "开往：" alone.
		String endStations = "开往：";
		int endSize = stop.getLines().size();
		for (int i = 0; i < endSize; i++) {
			if (endStations
					.contains("," + stop.getLines().get(i).getEndStation()
							+ ",")
					|| endStations.contains("："
							+ stop.getLines().get(i).getEndStation() + ",")) {

			} else {
				endStations += stop.getLines().get(i).getEndStation()
						+ (i == endSize - 1 ? "" : ",");

			}
		}
		if (endStations.endsWith(",")) {
			endStations = endStations.substring(0, endStations.length() - 1);
		}
		// 跳转到公交时间activity
		Intent intent = new Intent();
		intent.setClass(adapter.context,
				SmartBusLineTimeActivity.class);
		intent.putExtra("stationName", stop.getStationName());
		intent.putExtra("FBackSign", stop.getFBackSign());
		intent.putExtra("stationLng", stop.getMinlongitude());
		intent.putExtra("stationLat", stop.getMinlatitude());
		intent.putExtra("endStations", endStations);
		ProxyActivity.getRemoteActivity(adapter.context).startActivity(intent);
	}
}
