/*
 * Handles the result of one bus line detail search and walks a list of line POIs one at a time.
 * Each successful result becomes a TrafficLineInfo with its stations, and then the next search
 * starts for the POI at the activity's currentLineIndex. The index sits on the
 * StationResultActivity reached through the parent callback, so it is shared with
 * BusLinePoiCallback, which resets it to 0 and fires the first search. Once the index passes the
 * end of the list, the gathered lines go to TrouteResultActivity.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;

import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询某路公交线路的站点回调
 */
final class BusLineCallback extends SearchCallback {
	/**
	 * Used only to reach the activity's shared index, its handler and its context for starting the
	 * next screen.
	 */
	final BusLinePoiCallback parent;
	private final ArrayList busLines;
	private final List poiList;
	private final MKSearch search;
	private final String cityName;

	BusLineCallback(BusLinePoiCallback parent, ArrayList busLines, List poiList, MKSearch search, String cityName) {
		this.parent = parent;
		this.busLines = busLines;
		this.poiList = poiList;
		this.search = search;
		this.cityName = cityName;
	}

	@Override
	public final void onResult(int retCode, Object... objects) {
		try {
			String title = "\u7b2c" + (parent.activity.currentLineIndex + 1) + "\u6761\u516c\u4ea4\u7ebf:";
			if (retCode == 0) {
				MKBusLineResult result = (MKBusLineResult) objects[0];
				TrafficLineInfo trafficLineInfo = new TrafficLineInfo();
				trafficLineInfo.uid = payload.toString();
				trafficLineInfo.name = result.getBusName();
				trafficLineInfo.startTime = result.getStartTime();
				trafficLineInfo.endTime = result.getEndTime();
				// Stations are read with the same index j that runs over the route's step count.
				for (int j = 0; j < result.getBusRoute().getNumSteps(); j++) {
					StationInfo stationInfo = new StationInfo();
					stationInfo.name = result.getStation(j).getContent();
					stationInfo.latitudeE6 = result.getStation(j).getPoint().getLatitudeE6();
					stationInfo.longitudeE6 = result.getStation(j).getPoint().getLongitudeE6();
					trafficLineInfo.stationInfos.add(stationInfo);
				}
				busLines.add(trafficLineInfo);
				title += trafficLineInfo.name;
			}
			// The index advances even when retCode is non-zero, so a failed line is left out of
			// busLines and the walk goes on. Example: with three POIs and the second one failing,
			// the index goes 1, 2, 3; at 3 the list holds two lines.
			parent.activity.currentLineIndex++;
			if (parent.activity.currentLineIndex < poiList.size()) {
				//查找下一条线路信息
				search.busLineSearch(cityName, ((MKPoiInfo) poiList.get(parent.activity.currentLineIndex)).uid);
			} else {
				//搜索完毕，传回各公交线路数据
				parent.activity.handler.sendEmptyMessage(5377);
				Intent intent = new Intent(parent.activity, TrouteResultActivity.class);
				intent.putExtra("data", busLines);
				parent.activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			parent.activity.handler.sendEmptyMessage(5378);
		}
	}
}
