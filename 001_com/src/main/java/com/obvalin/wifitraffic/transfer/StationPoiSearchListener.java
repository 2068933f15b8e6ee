/*
 * Turns a station POI search result into StationInfo entries and opens StationResultActivity with
 * them. It keeps POIs whose ePoiType is 1 or 3 and splits each one's address on semicolons into
 * TrafficLineInfo names. Any POI with a blank address is dropped. If nothing survives, or the
 * search fails, it sends 5378 to the fragment's handler instead.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

//...监听地点检索
final class StationPoiSearchListener extends SearchCallback {
	final StationFragment fragment;

	private final String stationName;

	StationPoiSearchListener(StationFragment fragment, String strName) {
		this.fragment = fragment;
		this.stationName = strName;
	}

	@Override
	public final void onResult(int errCode, Object... results) {
		try {
			// This is sent first, so the progress dialog is closed whatever the outcome, including
			// the exception path.
			fragment.handler.sendEmptyMessage(5377);
			if (errCode == 0)	// 检索结果正常返回
			{
				MKPoiResult result = (MKPoiResult) results[0];
				// Only the value 11 is treated as a usable result; any other value is reported as
				// no match.
				int poiResultCode = Integer.parseInt(results[1].toString());
				if (poiResultCode == 11) {
					//...只列出车站
					List<MKPoiInfo> stationList = new ArrayList<>();
					for (int i = 0; i < result.getCurrentNumPois(); i++) {
						MKPoiInfo info = result.getPoi(i);
						if (info.ePoiType == 1 || info.ePoiType == 3) {
							stationList.add(info);
						}
					}
					if (stationList.size() > 0) {
						ArrayList<StationInfo> stations = new ArrayList<>();

						for (int i = 0; i < stationList.size(); i++) {
							StationInfo item = new StationInfo();
							item.name = stationList.get(i).name;
							item.ePoiType = stationList.get(i).ePoiType;
							//...包含该站点的线路
							if (stationList.get(i).address != null && !"".equals(stationList.get(i).address.trim())) {
								// An address of 1路;2路 gives the station two lines, named 1路 and
								// 2路. An empty piece between two semicolons becomes a line with an
								// empty name.
								for (String lineName : stationList.get(i).address.split(";")) {
									TrafficLineInfo lineInfo = new TrafficLineInfo();
									lineInfo.name = lineName;

									item.lines.add(lineInfo);
								}
							} else {
								//...此站点无包含线路，丢弃该站点
								continue;
							}

							stations.add(item);
						}

						if (stations.size() > 0) {
							StationResultActivity.isBackToHome = true;
							Intent intent = new Intent(fragment.getActivity(), StationResultActivity.class);
							intent.putExtra("txtStationName", stationName);
							intent.putExtra("data", stations);

							fragment.startActivity(intent);
						} else {
							fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
							// 无匹配结果
							Log.i("StationFragment", "查询返回无匹配数据");
						}

					} else {
						fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
						// 无匹配结果
						Log.i("StationFragment", "查询返回无匹配数据");
					}

				} else {
					fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
					// 无匹配结果
					Log.i("StationFragment", "查询返回无匹配数据");
				}
			} else {
				// The search's errCode is passed as arg1 so the handler can map it to a specific
				// message.
				fragment.handler.obtainMessage(5378, errCode, 0).sendToTarget();
				// 查询返回失败
				Log.i("StationFragment", "查询返回失败");
			}
		} catch (Exception e) {
			// Unlike the other paths, an exception is not logged here; it is reported with arg1 0,
			// which gives the generic error.
			fragment.handler.sendEmptyMessage(5378);
		}
	}
}
