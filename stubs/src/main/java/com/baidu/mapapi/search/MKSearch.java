// Stand-in for the Baidu map and location SDK: the old search API; no search service is reachable here, so every search answers its listener with no result (error 100).
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
	public static final int ERROR_RESULT_NOT_FOUND = 100;
	public static final int ECAR_TIME_FIRST = 0;
	public static final int ECAR_DIS_FIRST = 1;
	public static final int ECAR_FEE_FIRST = 2;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private int drivingPolicy;
	private int transitPolicy;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int setDrivingPolicy(int policy) {
		drivingPolicy = policy;
		return 0;
	}

	public int setTransitPolicy(int policy) {
		transitPolicy = policy;
		return 0;
	}

	private int answer(Runnable r) {
		if (listener == null) {
			return -1;
		}
		handler.post(r);
		return 0;
	}

	public int poiSearchInCity(String city, String key) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetPoiResult(null, 0, ERROR_RESULT_NOT_FOUND);
			}
		});
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
	}

	public int reverseGeocode(GeoPoint point) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetAddrResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
	}

	public int busLineSearch(String city, String uid) {
		return answer(new Runnable() {
			public void run() {
				listener.onGetBusDetailResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
	}
}
