/*
 * Runs on the UI thread after the favourites request fails: it re-requests with progress shown
 * until selectedIndex exceeds 5, then shows the busy message.
 */
package com.cmcc.wificity.parking;

final class ParkingMainRetryRunnable implements Runnable {
	final ParkingMainCallback parent;

	ParkingMainRetryRunnable(ParkingMainCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (parent.activity.selectedIndex > 5) {
			parent.activity.showToast("城里太拥挤，请稍后再试");
		} else {
			parent.activity.showProgress();
			parent.activity.requestCollectList();
			parent.activity.selectedIndex++;
		}
	}

}
