/*
 * Builds a new hot-shops request on the main handler, keeps it on the activity so MainHandler can
 * take its first shop, and sends it with limit 1.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.xml.GetHotShops;

final class HotShopsRequestRunnable implements Runnable {
	final MainActivity activity;
	HotShopsRequestRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
        activity.hotShopsRequest = new GetHotShops(
        		"/info/rec/json",
                0, activity.handler);
        activity.hotShopsRequest.setLimit(1);
        activity.hotShopsRequest.sendRequest();
	}
	
}
