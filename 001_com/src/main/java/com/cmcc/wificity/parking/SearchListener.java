package com.cmcc.wificity.parking;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * The driving route to the chosen lot: drawn on the map, or a toast when none was found.
 */
final class SearchListener implements MKSearchListener {

	final ParkingLotMapActivity activity;

	SearchListener(ParkingLotMapActivity activity) {
		this.activity = activity;
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int errorCode) {
		activity.dismissProgress();
		if (errorCode == 0 && result != null) {
			activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
			activity.routeOverlay.setData(result.getPlan(0).getRoute(0));
			activity.mapView.getOverlays().add(activity.routeOverlay);
			activity.mapView.refresh();
			activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(),
					activity.routeOverlay.getLonSpanE6());
			activity.mapView.getController().animateTo(result.getStart().pt);
			activity.route = result.getPlan(0).getRoute(0);
		} else {
			NewToast.makeToast(activity, "抱歉，未找到结果", NewToast.SHOWTIME).show();
		}
	}

	public final void onGetPoiResult(MKPoiResult result, int type, int errorCode) {
	}

	public final void onGetTransitRouteResult(MKTransitRouteResult result, int errorCode) {
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int errorCode) {
	}

	public final void onGetAddrResult(MKAddrInfo result, int errorCode) {
	}

	public final void onGetBusDetailResult(MKBusLineResult result, int errorCode) {
	}

	public final void onGetSuggestionResult(MKSuggestionResult result, int errorCode) {
	}

	public final void onGetPoiDetailSearchResult(int type, int errorCode) {
	}

	public final void onGetShareUrlResult(MKShareUrlResult result, int type, int errorCode) {
	}
}
