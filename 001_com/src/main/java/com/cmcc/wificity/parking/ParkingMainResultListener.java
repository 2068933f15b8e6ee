/*
 * Web-load callbacks for the main screen that show no progress. A parsed result goes straight to
 * showLots, an error message becomes a toast, and start and cancel do nothing.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class ParkingMainResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ParkingMainActivity activity;

	ParkingMainResultListener(ParkingMainActivity activity) {
		this.activity = activity;
	}

	public final void OnStart() {
	}

	public final void OnPaserComplete(Object object) {
		List lot = (List) object;
		this.activity.showLots(lot);
	}

	public final void OnError(String errorMsg) {
		ParkingMainActivity.showToast(this.activity, errorMsg);
	}

	public final void OnCancel() {
	}
}
