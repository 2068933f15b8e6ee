// Stand-in for the Baidu map and location SDK: route search; no search service is reachable here, so it answers with no route found.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		final OnGetRoutePlanResultListener l = listener;
		if (l == null) {
			return false;
		}
		handler.post(new Runnable() {
			public void run() {
				l.onGetTransitRouteResult(new TransitRouteResult());
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final OnGetRoutePlanResultListener l = listener;
		if (l == null) {
			return false;
		}
		handler.post(new Runnable() {
			public void run() {
				l.onGetWalkingRouteResult(new WalkingRouteResult());
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
