/*
 * Delayed half of the loading-dialog handshake on selectedPosition: it dismisses only if the reply
 * has already arrived (value 0); otherwise it sets 1 so that the reply's callback dismisses
 * instead.
 */
package com.cmcc.wificity.smartbus;

/**
 * 延时执行：<br/>
 * <code>selectedPosition == 0</code> 时关闭LoadingDialog，
 * 否则将`selectedPosition`设置为1
 * 
 */
final class DelayedDismissRunnable implements Runnable {
	DelayedDismissRunnable(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void run() {
		if (owner.selectedPosition == 0) {
			owner.dismissLoadingDialog();
			return;
		}
		owner.selectedPosition = 1;
	}

	private final NewSmartBusLineStationTimeActivity owner;
}
