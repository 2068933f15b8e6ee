/*
 * Sets the request's limit to -1 and then sends it, so the send uses that limit.
 */
package com.obvalin.wifipre;

final class MineCouponRefreshTask implements Runnable {

	final MineActivity activity;

	MineCouponRefreshTask(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.setLimit(-1);
		activity.request.sendRequest();
	}

}
