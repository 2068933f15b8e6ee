/*
 * Receives the result of one bus line detail search and walks the stop list one index at a time.
 * Each successful result becomes a TrafficLineInfo with its stations, added to the shared lines
 * list. The next search uses the fragment's lineIndex, and the same listener instance handles
 * every result in the chain. When the index reaches the end of the stops, it closes the dialog
 * with 5377 and opens TrouteResultActivity with the collected lines. If none were collected, it
 * sends 5378 with arg1 100.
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

/**
 * 获取公交线路详情的回调，并完成后续查询和跳转 <br>
 * 
 */
final class RouteBusLineDetailListener extends SearchCallback {

	final PoiSearchListener parent;

	/**
	 * Results collected so far, shared across every callback in the chain and passed whole as the
	 * "data" extra at the end.
	 */
	private final ArrayList lines;

	/**
	 * Filtered POIs from PoiSearchListener; each element is cast to MKPoiInfo when its uid is
	 * needed.
	 */
	private final List stops;

	private final MKSearch poiSearch;

	private final String city;

	RouteBusLineDetailListener(PoiSearchListener parent, ArrayList lines,
			List stops, MKSearch poiSearch, String city) {
		this.parent = parent;
		this.lines = lines;
		this.stops = stops;
		this.poiSearch = poiSearch;
		this.city = city;
	}

	@Override
	public final void onResult(int errCode, Object... params) {
		try {
			Log.i("TrouteFragment", "第" + (parent.fragment.lineIndex + 1)
					+ "条公交线:");
			if (errCode == 0) {
				MKBusLineResult detailResult = (MKBusLineResult) params[0];
				TrafficLineInfo lineDetail = new TrafficLineInfo();
				lineDetail.uid = payload.toString();
				lineDetail.name = detailResult.getBusName();
				lineDetail.startTime = detailResult.getStartTime();
				lineDetail.endTime = detailResult.getEndTime();
				// The station count is taken from the route's step count, and the station at each
				// index supplies the name and E6 coordinates.
				for (int i = 0; i < detailResult.getBusRoute().getNumSteps(); i++) {
					StationInfo station = new StationInfo();
					station.name = detailResult.getStation(i).getContent();
					station.latitudeE6 = detailResult.getStation(i).getPoint()
							.getLatitudeE6();
					station.longitudeE6 = detailResult.getStation(i).getPoint()
							.getLongitudeE6();
					lineDetail.stationInfos.add(station);
				}
				lines.add(lineDetail);
				Log.i("TrouteFragment", lineDetail.name);
			}
			// The index advances even when errCode is not 0, so a failed line is skipped rather
			// than stopping the chain; e.g. with 3 stops and the second failing, only 2 lines are
			// shown.
			parent.fragment.lineIndex++;
			if (parent.fragment.lineIndex < stops.size()) {
				poiSearch.busLineSearch(city,
						((MKPoiInfo) stops.get(parent.fragment.lineIndex)).uid);
			} else {
				// The result screen opens only if at least one line detail succeeded.
				if (lines.size() > 0) {
					parent.fragment.handler
							.sendEmptyMessage(5377);
					// Static flag set before the activity starts, so it is already true when
					// TrouteResultActivity reads it.
					TrouteResultActivity.isBackToHome = true;
					Intent intent = new Intent(parent.fragment.getActivity(),
							TrouteResultActivity.class);
					intent.putExtra("data", lines);
					parent.fragment.startActivity(intent);
				} else {
					parent.fragment.handler.obtainMessage(
							5378,
							100, 0)
							.sendToTarget();
					Log.i("TrouteFragment", "找不到相关信息");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			parent.fragment.handler.sendEmptyMessage(5378);
		}
	}
}
