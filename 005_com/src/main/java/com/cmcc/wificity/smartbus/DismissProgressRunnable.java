/*
 * Wraps the station-time activity's dismissLoadingDialog call as a Runnable so that it can be
 * scheduled.
 */
package com.cmcc.wificity.smartbus;

/**
 * 关闭LoadingDialog
 */
final class DismissProgressRunnable implements Runnable {
	DismissProgressRunnable(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void run() {
		owner.dismissLoadingDialog();
	}

	private final NewSmartBusLineStationTimeActivity owner;
}
