/*
 * Receives the map SDK's search results and passes each to one registered SearchCallback, but only
 * when that callback's callMethod names the same search kind; otherwise the result is just logged.
 * A caller sets callMethod, registers the callback with setCallback, then starts the search, so
 * one kind is routed at a time. Each forwarded call passes the SDK error code first, then the
 * result object. POI detail and share-URL results are never forwarded.
 */
package com.obvalin.wifitraffic.transfer.common;

import android.util.Log;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/**
 * 搜索监听器
 */
public final class TISearchListener implements MKSearchListener {
	/**
	 * 请求接口枚举
	 */
	public enum CallBackMehod {
		/**
		 * Each value names one search kind; a handler forwards only when the callback's callMethod
		 * equals its own value.
		 */
		GetAddr, GetBusDetail, GetDrivingRoute, GetPoi, GetSuggestion, GetTransitRoute, GetWalkingRoute, GetRGCShareUrl
	}

	// 回调对象
	private SearchCallback callback = null;

	/**
	 * 设置回调对象
	 */
	public final void setCallback(SearchCallback callback) {
		// Replaces any earlier callback; null stops all forwarding, since every handler checks for
		// null first.
		this.callback = callback;
	}

	// 地址反解析结果回调
	@Override
	public final void onGetAddrResult(MKAddrInfo res, int error) {
		Log.e("TISearchListener", "onGetAddrResult.iError=" + error);
		// With no callback, or one waiting for another kind, the address result is dropped after
		// logging.
		if (callback != null
				&& CallBackMehod.GetAddr.equals(callback.callMethod))
			callback.onResult(error, res);
	}

	// 公交车线路结果回调
	@Override
	public final void onGetBusDetailResult(MKBusLineResult iError, int res) {
		// Here the int named res is the error code and iError is the bus-line result; onResult
		// still gets the code first.
		Log.e("TISearchListener", "onGetBusDetailResult.iError=" + res);
		if (callback != null
				&& CallBackMehod.GetBusDetail.equals(callback.callMethod))
			callback.onResult(res, iError);
	}

	//驾车路线结果回调
	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult iRet,
			int iError) {
		Log.e("TISearchListener", "onGetDrivingRouteResult.iError=" + iError);
		if (callback != null
				&& CallBackMehod.GetDrivingRoute.equals(callback.callMethod))
			callback.onResult(iError, iRet);
	}

	// POI详情搜索检索结果回调
	@Override
	public final void onGetPoiDetailSearchResult(int type, int iError) {
	}

	// poi检索结果回调
	@Override
	public final void onGetPoiResult(MKPoiResult res, int type, int error) {
		Log.e("TISearchListener", "onGetPoiResult.iError=" + error);
		// POI results add the type as a third argument, so payload[0] is the result and payload[1]
		// the boxed type.
		if (callback != null
				&& CallBackMehod.GetPoi.equals(callback.callMethod))
			callback.onResult(error, res, type);
	}

	// 短串地址检索结果回调
	@Override
	public final void onGetShareUrlResult(MKShareUrlResult result, int type,
			int error) {
	}

	// 检索建议查询结果回调
	@Override
	public final void onGetSuggestionResult(MKSuggestionResult res, int error) {
		Log.e("TISearchListener", "onGetSuggestionResult.iError=" + error);
		if (callback != null
				&& CallBackMehod.GetSuggestion.equals(callback.callMethod))
			callback.onResult(error, res);
	}

	// 公交换成路线回调
	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult res,
			int error) {
		Log.e("TISearchListener", "onGetTransitRouteResult.iError=" + error);
		if (callback != null
				&& CallBackMehod.GetTransitRoute.equals(callback.callMethod))
			callback.onResult(error, res);
	}

	// 步行路线结果回调
	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult res,
			int error) {
		Log.e("TISearchListener", "onGetWalkingRouteResult.iError=" + error);
		if (callback != null
				&& CallBackMehod.GetWalkingRoute.equals(callback.callMethod))
			callback.onResult(error, res);
	}
}
