/*
 * Takes the POI search result for a line name, keeps only POIs of the line types and starts the
 * per-line detail walk. It registers one BusLineCallback for GetBusDetail before issuing the first
 * busLineSearch, so the detail result reaches that callback. The callback shares an empty result
 * list, the filtered POIs, the search object and the city. Each failure path sends 5378 to the
 * activity's handler: arg1 is 100 for an empty or non-list result and retCode for a failed search.
 */
package com.obvalin.wifitraffic.transfer;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按线路名搜索公交线路POI的回调，随后逐条查询线路详情
 */
final class BusLinePoiCallback extends SearchCallback {
	final StationResultActivity activity;
	private final MKSearch search;

	private final String city;

	BusLinePoiCallback(StationResultActivity activity, MKSearch search, String city) {
		this.activity = activity;
		this.search = search;
		this.city = city;
	}

	@Override
	public final void onResult(int retCode, Object... objects) {
		try {
			if (retCode == 0) {
				MKPoiResult result = (MKPoiResult) objects[0];
				// 11: POI列表结果
				if (11 == Integer.parseInt(objects[1].toString())) {
					List<MKPoiInfo> poiInfoList = new ArrayList<MKPoiInfo>();
					for (int i = 0; i < result.getCurrentNumPois(); i++) {
						MKPoiInfo poiInfo = result.getPoi(i);
						// 只添加搜索到的公交路线
						if (poiInfo.ePoiType == 2 || poiInfo.ePoiType == 4) {
							poiInfoList.add(poiInfo);
						}
					}
					if (!poiInfoList.isEmpty()) {
						String title = "\u83b7\u53d6\u5230" + poiInfoList.size() + "\u6761\u516c\u4ea4\u7ebf\u8def";
						// Reset before the walk because BusLineCallback counts through the lines
						// with this same activity field.
						activity.currentLineIndex = 0;
						ArrayList<TrafficLineInfo> trafficLineInfos = new ArrayList<TrafficLineInfo>();
						WicityApplication.getInstance2().setCallBackListener(TISearchListener.CallBackMehod.GetBusDetail,
								new BusLineCallback(this, trafficLineInfos, poiInfoList, search, city),
								poiInfoList.get(activity.currentLineIndex).uid);
						// Issued after the callback is registered so that its result is routed to
						// BusLineCallback.
						search.busLineSearch(city, poiInfoList.get(activity.currentLineIndex).uid);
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
