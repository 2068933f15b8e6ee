/*
 * Does the same filtering and conversion as LineDetailPoiCallback, but is driven by
 * StationSearchFragment. POIs of type 1 or 3 with a non-blank address become StationInfo objects,
 * and their lines come from splitting the address on ';'. On success it sets
 * StationResultActivity.isBackToHome and opens that activity from the fragment. Otherwise it sends
 * 5378 to the fragment's handler, with arg1 100 for no usable station or a non-list result and
 * retCode for a failed search.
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
final class StationPoiCallback extends SearchCallback {
	final StationSearchFragment fragment;
	/**
	 * The name as typed, without the suffix the fragment adds to the search term; it is passed on
	 * as txtStationName.
	 */
	private final String stationName;
	StationPoiCallback(StationSearchFragment fragment, String stationName) {
		this.fragment = fragment;
		this.stationName = stationName;
	}

	@Override
	public final void onResult(int retCode, Object... objects) {
		try {
			// Sent on every result, before any check.
			fragment.handler.sendEmptyMessage(5377);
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

						if (stationInfos.size() > 0) {
							// Set before the activity starts so that its back action opens
							// MainActivity instead of just finishing.
							StationResultActivity.isBackToHome = true;
							Intent intent = new Intent(fragment.getActivity(), StationResultActivity.class);
							intent.putExtra("txtStationName", stationName);
							intent.putExtra("data", stationInfos);
							fragment.startActivity(intent);
						} else {
							fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
						}
					} else {
						fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
					}
				} else {
					fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
				}
			} else {
				fragment.handler.obtainMessage(5378, retCode, 0).sendToTarget();
			}
		} catch (Exception e) {
			fragment.handler.sendEmptyMessage(5378);
		}
	}
}
