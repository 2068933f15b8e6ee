package com.obvalin.wifipre;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.cmcc.wificity.R;

/**
 * Shows the address found for the located place; only the address search answers here.
 */
final class LookAroundAddressListener implements MKSearchListener {
	final LookAroundActivity activity;

	LookAroundAddressListener(LookAroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo result, int iError) {
		if (iError == 0 && result != null) {
			activity.locationText.setText(result.strAddr);
		} else {
			activity.locationText.setText(R.string.predetermine_address_unknown);
		}
	}

	public final void onGetPoiResult(MKPoiResult result, int type, int iError) {
	}

	public final void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
	}

	public final void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	public final void onGetSuggestionResult(MKSuggestionResult result, int iError) {
	}

	public final void onGetPoiDetailSearchResult(int type, int iError) {
	}

	public final void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {
	}
}
