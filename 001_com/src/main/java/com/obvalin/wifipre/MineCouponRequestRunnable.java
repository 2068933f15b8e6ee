/*
 * Runnable that sends the activity's own-coupons request with a limit of 10, the page size
 * MineHandler's paging uses.
 */
package com.obvalin.wifipre;

final class MineCouponRequestRunnable implements Runnable {
	final MineActivity activity;
	MineCouponRequestRunnable(MineActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.mineCouponRequest.setLimit(10);
		activity.mineCouponRequest.sendRequest();
	}
}
