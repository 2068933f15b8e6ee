/*
 * Turns a station-name POI search result into StationInfo objects, each carrying the lines listed
 * in its address, and opens StationResultActivity with them. It runs after LineDetailActivity
 * registers it for GetPoi and reports through that activity's handler. On failure it sends 5378
 * with arg1 set to 100 when no usable station is found and to retCode when the search fails.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按站点名搜索站点POI的回调
 */
final class LineDetailPoiCallback extends SearchCallback {
	private final String stationName;
	final LineDetailActivity activity;
	LineDetailPoiCallback(LineDetailActivity activity, String stationName) {
		this.activity = activity;
		this.stationName = stationName;
	}

	@Override
	public final void onResult(int retCode, Object... objects) {
		try {
			// Sent first on every result, before any check, so it also comes before any failure
			// message.
			activity.handler.sendEmptyMessage(5377);
			if(retCode == 0){
				MKPoiResult result = (MKPoiResult) objects[0];
				int type = Integer.parseInt(objects[1].toString());
				// 11: POI列表结果
				if (11 ==  type) {
					List<MKPoiInfo> poiInfoList = new ArrayList<MKPoiInfo>();
					for (int i = 0; i < result.getCurrentNumPois(); i++) {
						MKPoiInfo poiInfo = result.getPoi(i);
						//添加搜到站点
						if (poiInfo.ePoiType == 1 || poiInfo.ePoiType == 3) {
							poiInfoList.add(poiInfo);
						}
					}

					if (poiInfoList.size() > 0) {
						ArrayList<StationInfo> stationInfos = new ArrayList<StationInfo>();
						for (int i = 0; i < poiInfoList.size(); i++) {
							StationInfo stationInfo = new StationInfo();
							stationInfo.name = poiInfoList.get(i).name;
							stationInfo.ePoiType = poiInfoList.get(i).ePoiType;
							// Only stations with a non-blank address are kept. The address is
							// split on ';' into line names, so 1;2;K3 yields three lines, and
							// split drops trailing empty pieces.
							if (poiInfoList.get(i).address != null && !"".equals(poiInfoList.get(i).address.trim())) {
								String[] lineNames = poiInfoList.get(i).address.split(";");
								for (String lineName : lineNames) {
									TrafficLineInfo trafficLineInfo = new TrafficLineInfo();
									trafficLineInfo.name = lineName;
									stationInfo.lines.add(trafficLineInfo);
								}
								stationInfos.add(stationInfo);
							}
						}

						// Can be empty even when POIs were found, if every address was blank; that
						// case sends 5378 with arg1 100.
						if (stationInfos.size() > 0) {
							Intent intent = new Intent(activity, StationResultActivity.class);
							intent.putExtra("txtStationName", stationName);
							intent.putExtra("data", stationInfos);
							// isBackToHome is left as it is here, unlike in StationPoiCallback, so
							// back on the result screen just finishes unless the flag was already
							// set.
							activity.startActivity(intent);
						} else {
							activity.handler.obtainMessage(5378, 100, 0).sendToTarget();
						}
					} else {
						activity.handler.obtainMessage(5378, 100, 0).sendToTarget();
					}
				} else {
					activity.handler.obtainMessage(5378, 100, 0).sendToTarget();
				}
			} else {
				activity.handler.obtainMessage(5378, retCode, 0).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(5378);
		}
	}
}
