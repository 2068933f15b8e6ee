/*
 * Creates a fresh hot-coupon request bound to the main handler, stores it on the activity where
 * MainHandler reads its coupons, and sends it with limit -1.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.xml.GetHotCoupon;

final class HotCouponRequestRunnable implements Runnable {
	final MainActivity activity;
	HotCouponRequestRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.hotCouponRequest = new GetHotCoupon(activity.handler, "/info/popcoupon/json", 0);
		activity.hotCouponRequest.setLimit(-1);
		activity.hotCouponRequest.sendRequest();
	}
}
