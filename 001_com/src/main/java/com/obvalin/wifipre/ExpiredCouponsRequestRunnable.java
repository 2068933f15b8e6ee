/*
 * Runnable that sends the activity's expired-coupons request after setting its limit to -1.
 */
package com.obvalin.wifipre;

final class ExpiredCouponsRequestRunnable implements Runnable {
	final MineActivity activity;
	ExpiredCouponsRequestRunnable(MineActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.expiredCouponsRequest.setLimit(-1);
		activity.expiredCouponsRequest.sendRequest();
	}
}
