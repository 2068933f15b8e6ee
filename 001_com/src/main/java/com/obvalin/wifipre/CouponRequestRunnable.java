/*
 * Runnable that sends the activity's coupon request, so the call can be run off the UI thread.
 */
package com.obvalin.wifipre;

final class CouponRequestRunnable implements Runnable {

	final CouponDetailActivity activity ;
	
	CouponRequestRunnable(CouponDetailActivity activity) {
		this.activity = activity ;
	}
	@Override
	public final void run() {
		activity.couponRequest.sendRequest();
	}
}
