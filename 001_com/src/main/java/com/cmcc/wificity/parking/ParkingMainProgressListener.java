/*
 * Web-load callbacks for the main screen that drive its progress indicator. The indicator is shown
 * on start and hidden again on completion, error or cancel.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class ParkingMainProgressListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ParkingMainActivity activity;

	ParkingMainProgressListener(ParkingMainActivity activity) {
		this.activity = activity;
	}

	public final void OnStart() {
		this.activity.showProgress();
	}

	public final void OnPaserComplete(Object object) {
		// The parsed result is cast unchecked to a List and passed to the activity's updateLots.
		List lot = (List) object;
		activity.hideProgress();
		ParkingMainActivity.updateLots(activity, lot);
	}

	public final void OnError(String errorMsg) {
		activity.hideProgress();
		ParkingMainActivity.showToast(activity, errorMsg);
	}

	public final void OnCancel() {
		activity.hideProgress();
	}
}
