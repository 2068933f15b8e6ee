/*
 * Web-load callbacks for the nearby screen. Progress shows when a load starts and is hidden on
 * completion, error or cancel. A parsed result is cast to a List for updateLots, and an error
 * message becomes a toast.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class ParkingNearbyProgressListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ParkingNearbyActivity activity;

	ParkingNearbyProgressListener(ParkingNearbyActivity activity) {
		this.activity = activity;
	}

	public final void OnStart() {
		this.activity.showProgress();
	}

	public final void OnPaserComplete(Object object) {
		List lot = (List) object;
		this.activity.hideProgress();
		ParkingNearbyActivity.updateLots(activity, lot);
	}

	public final void OnError(String errorMsg) {
		this.activity.hideProgress();
		ParkingNearbyActivity.showToast(activity, errorMsg);
	}

	public final void OnCancel() {
		this.activity.hideProgress();
	}
}
