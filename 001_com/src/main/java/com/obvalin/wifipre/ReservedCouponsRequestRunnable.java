/*
 * Runnable that sends the activity's reserved-coupons request after setting its limit to -1.
 */
package com.obvalin.wifipre;

final class ReservedCouponsRequestRunnable implements Runnable {
	final MineActivity activity;
	ReservedCouponsRequestRunnable(MineActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.reservedCouponsRequest.setLimit(-1);
		activity.reservedCouponsRequest.sendRequest();
	}
}
