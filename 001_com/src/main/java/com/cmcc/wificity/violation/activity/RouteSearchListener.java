/*
 * Search listener for ViolationWinMapActivity that acts only on driving-route results; its other
 * search callbacks have empty bodies. On success it replaces the route overlay with one for the
 * first route of the first plan. It then fits and centres the map on that route and stores the
 * route on the activity.
 */
package com.cmcc.wificity.violation.activity;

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

final class RouteSearchListener implements MKSearchListener {

	final ViolationWinMapActivity activity;

	RouteSearchListener(ViolationWinMapActivity winMapActivity) {
		activity = winMapActivity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo addrInfo, int errorCode) {

	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult busLineResult, int errorCode) {

	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int errorCode) {
		// Progress is hidden before any check, so it closes on success, on failure and on the
		// silent code alike.
		activity.dismissProgress();
		if (errorCode == 4) {
			// result code 4 is ignored without a message
			return;
		}
		if (errorCode == 0 && result != null) {
			// The previous overlay is emptied first, so its old route items stop drawing once the
			// new overlay is added.
			if (activity.routeOverlay != null) {
				activity.routeOverlay.removeAll();
			}
			activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
			// This assumes the result holds at least one plan with at least one route; only plan
			// 0, route 0 is drawn and kept.
			activity.routeOverlay.setData(result.getPlan(0).getRoute(0));
			activity.mapView.getOverlays().add(activity.routeOverlay);
			activity.mapView.refresh();
			// The zoom uses the overlay's latitude and longitude spans in microdegrees, and the
			// map then animates to the route's start point.
			activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
			activity.mapView.getController().animateTo(result.getStart().pt);
			activity.route = result.getPlan(0).getRoute(0);
			// After the route is drawn, the violation overlay, when present, receives onTap(-1).
			if (activity.violationOverlay != null) {
				activity.violationOverlay.onTap(-1);
			}
		} else {
			// Any other code, or code 0 with a null result, shows a "sorry, no result found"
			// toast.
			NewToast.makeText(activity, "抱歉，未找到结果", 0).show();
		}

	}

	@Override
	public final void onGetPoiDetailSearchResult(int type, int errorCode) {

	}

	@Override
	public final void onGetPoiResult(MKPoiResult poiResult, int type, int errorCode) {

	}

	@Override
	public final void onGetShareUrlResult(MKShareUrlResult shareUrlResult, int type, int errorCode) {

	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult suggestionResult, int errorCode) {

	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult transitRouteResult, int errorCode) {

	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult walkingRouteResult, int errorCode) {

	}
}
