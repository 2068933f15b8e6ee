/*
 * Fetches the details of a list of bus lines one at a time, issuing each search from the result of
 * the one before. StationResultActivity.currentLineIndex is shared with BusLineSearchListener and
 * marks which entry of stations is in flight. Each result appends a TrafficLineInfo to lines,
 * advances the index, and then either fires the next busLineSearch or, after the last entry, opens
 * TrouteResultActivity with the collected lines. The same listener instance serves every step, so
 * lines keeps growing across calls.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

//...监听公交线路详情检索
final class BusLineDetailListener extends SearchCallback {

	final BusLineSearchListener parent;
	private final ArrayList lines;
	private final List stations;
	private final MKSearch search;
	private final String city;

	BusLineDetailListener(BusLineSearchListener parent, ArrayList lines, List stations, MKSearch search, String city) {
		this.parent = parent;
		this.lines = lines;
		this.stations = stations;
		this.search = search;
		this.city = city;
	}

	@Override
	public final void onResult(int errCode, Object... results) {
		try {
			// currentLineIndex is 0-based, so 1 is added for the log.
			Log.i("StationResultActivity", "第" + (parent.activity.currentLineIndex + 1) + "条公交线:");

			if (errCode == 0)	// 检索结果正常返回
			{
				MKBusLineResult detailResult = (MKBusLineResult) results[0];
				TrafficLineInfo lineDetail = new TrafficLineInfo();
				lineDetail.uid = payload.toString();
				lineDetail.name = detailResult.getBusName();
				lineDetail.startTime = detailResult.getStartTime();
				lineDetail.endTime = detailResult.getEndTime();

				StationInfo siItem;
				// The station count comes from the route's step count, and each station's name and
				// E6 coordinates are copied in order.
				for (int j = 0; j < detailResult.getBusRoute().getNumSteps(); j++) {
					siItem = new StationInfo();
					siItem.name = detailResult.getStation(j).getContent();
					siItem.latitudeE6 = detailResult.getStation(j).getPoint().getLatitudeE6();
					siItem.longitudeE6 = detailResult.getStation(j).getPoint().getLongitudeE6();

					lineDetail.stationInfos.add(siItem);
				}

				// A failed search adds nothing here, so with three stations and one failure, lines
				// ends with two entries.
				lines.add(lineDetail);

				Log.i("StationResultActivity", lineDetail.name);
			}

			// The index advances even when errCode is not 0. A failed line is skipped, but the
			// chain still goes on.
			parent.activity.currentLineIndex++;
			//...如果还有线路，则继续请求详细信息
			if (parent.activity.currentLineIndex < stations.size()) {
				search.busLineSearch(city, ((MKPoiInfo) stations.get(parent.activity.currentLineIndex)).uid);
			}
			//...否则查询完毕，转到结果页面
			else {
				// Once the index reaches stations.size(), for example 3 of 3, 5377 is sent before
				// the result screen is opened.
				parent.activity.handler.sendEmptyMessage(5377);
				Intent intent = new Intent(parent.activity, TrouteResultActivity.class);
				intent.putExtra("data", lines);
				parent.activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a failed cast, ends the chain: no further search is issued
			// and 5378 is sent.
			parent.activity.handler.sendEmptyMessage(5378);
		}
	}
}
