/*
 * Turns a city point-of-interest search result into a series of bus or subway line detail searches
 * for the line lookup screen. It keeps only the POIs whose type matches the mode chosen in the
 * fragment (type 2 when isBus, type 4 otherwise). It then registers a RouteBusLineDetailListener
 * and starts the first line search. That listener walks the rest of the list using the fragment's
 * lineIndex. Every failure path ends in message 5378 on the fragment's handler, which closes the
 * progress dialog and shows a toast.
 */
package com.obvalin.wifitraffic.transfer;

import android.util.Log;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理兴趣点查询结果的回调，并查询公交线路详情 <br>
 * 
 */
final class PoiSearchListener extends SearchCallback {

	/**
	 * Fragment whose isBus flag, lineIndex counter and handler are read and written by this
	 * listener and by RouteBusLineDetailListener.
	 */
	final TrouteFragment fragment;

	private final MKSearch poiSearch;

	private final String city;

	PoiSearchListener(TrouteFragment fragment, MKSearch poiSearch, String city) {
		this.fragment = fragment;
		this.poiSearch = poiSearch;
		this.city = city;
	}

	/**
	 * errCode 0 means success. params[0] is the POI result and params[1] a sub-code, and only 11 goes
	 * on to the line searches.
	 */
	@Override
	public final void onResult(int errCode, Object... params) {
		try {

			if (errCode == 0) {
				MKPoiResult poiresult = (MKPoiResult) params[0];
				int val2 = Integer.parseInt(params[1].toString());

				// Any sub-code other than 11 is reported with arg1 100, the same "no matching
				// data" text used when the filtered list is empty.
				if (11 == val2) {
					// 保存符合条件的公交线路id
					List<MKPoiInfo> stops = new ArrayList<MKPoiInfo>();
					// Only the POIs on the current result page, up to getCurrentNumPois(), are
					// examined.
					for (int i = 0; i < poiresult.getCurrentNumPois(); i++) {
						MKPoiInfo poi = poiresult.getPoi(i);
						if (fragment.isBus) {
							if (poi.ePoiType == 2) {// 公交
								stops.add(poi);
							}
						} else {
							if (poi.ePoiType == 4) {// 地铁
								stops.add(poi);
							}
						}
					}

					// 查询公交线路
					if (!stops.isEmpty()) {
						Log.i("TrouteFragment", "获取到" + stops.size() + "条公交线路");
						// Lines are fetched one at a time from index 0. RouteBusLineDetailListener
						// requests each next one.
						fragment.lineIndex = 0;
						final ArrayList data = new ArrayList();
						// The detail listener is registered before busLineSearch is called, so the
						// first line result has a listener to reach; the same stop list and result
						// list are handed over for the following steps.
						WicityApplication.getInstance().setCallBackListener(
								TISearchListener.CallBackMehod.GetBusDetail,
								new RouteBusLineDetailListener(this, data, stops,
										poiSearch, city),
								stops.get(fragment.lineIndex).uid);
						poiSearch.busLineSearch(city,
								stops.get(fragment.lineIndex).uid);
					} else {
						fragment.handler.obtainMessage(
								5378,
								100,
								0).sendToTarget();
						Log.i("TrouteFragment", "找不到相关信息");
					}
				} else {
					fragment.handler.obtainMessage(
							5378,
							100, 0)
							.sendToTarget();
					Log.i("TrouteFragment", "查询返回没有匹配数据");
				}
			} else {
				// The search error code becomes arg1, so TrouteHandler can pick the matching text,
				// e.g. 2 opens the error dialog instead of a toast.
				fragment.handler.obtainMessage(5378, errCode, 0)
						.sendToTarget();
				Log.i("TrouteFragment", "查询返回错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An empty message has arg1 0, which matches no case in TrouteHandler, so the generic
			// search error text is shown.
			fragment.handler.sendEmptyMessage(5378);
		}
	}
}
