/*
 * Handles the first search for the lines passing a station by keeping only POIs whose ePoiType is
 * 2 or 4, then starts the detail chain run by BusLineDetailListener. It resets the activity's
 * currentLineIndex to 0 and registers one BusLineDetailListener for GetBusDetail with a fresh
 * lines list. Only then does it issue busLineSearch for the first line, so the callback is in
 * place before a result can arrive. Every failure path sends 5378 to the activity's handler.
 */
package com.obvalin.wifitraffic.transfer;

import android.util.Log;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

//...监听公交线路检索
final class BusLineSearchListener extends SearchCallback {

	final StationResultActivity activity;
	private final MKSearch search;
	private final String city;

	BusLineSearchListener(StationResultActivity activity, MKSearch search, String city) {
		this.activity = activity;
		this.search = search;
		this.city = city;
	}

	@Override
	public final void onResult(int errCode, Object... results) {

		try {
			if (errCode == 0)	// 检索结果正常返回
			{
				MKPoiResult result = (MKPoiResult) results[0];
				// results[1] must hold the number 11 in string form. Any other value is reported
				// as no match, and a non-numeric value throws into the catch below.
				if (11 == Integer.parseInt(results[1].toString()))
				{
					//...只列出公交线路
					List<MKPoiInfo> busList = new ArrayList<>();
					MKPoiInfo info;
					for (int i = 0; i < result.getCurrentNumPois(); i++) {
						info = result.getPoi(i);
						if (info.ePoiType == 2 || info.ePoiType == 4) {
							busList.add(info);
						}
					}

					if (!busList.isEmpty()) {
						Log.i("StationResultActivity", "获取到" + busList.size() + "条公交线路");

						//...顺序遍历公交线路，获取其详细信息
						activity.currentLineIndex = 0;
						ArrayList<TrafficLineInfo> lines = new ArrayList<>();
						WicityApplication.getInstance_2().setCallBackListener(
								TISearchListener.CallBackMehod.GetBusDetail,
								new BusLineDetailListener(this, lines, busList, search, city), busList.get(activity.currentLineIndex).uid);
						search.busLineSearch(city, busList.get(activity.currentLineIndex).uid);

					} else {
						// arg1 100 selects the no-match message in the handler.
						activity.handler.obtainMessage(5378, 100, 0).sendToTarget();
						// 无匹配结果
						Log.i("StationResultActivity", "找不到相关信息");
					}
				} else {
					activity.handler.obtainMessage(5378, 100, 0).sendToTarget();
					// 无匹配结果
					Log.i("StationResultActivity", "查询返回没有匹配数据");
				}
			} else {
				// The search's own errCode is passed through as arg1 so the handler can pick a
				// message for it.
				activity.handler.obtainMessage(5378, errCode, 0).sendToTarget();
				// 查询返回错误
				Log.i("StationResultActivity", "查询返回错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(5378);
		}
	}
}
