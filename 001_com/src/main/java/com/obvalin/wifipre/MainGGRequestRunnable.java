/*
 * Replaces the activity's main GG request with a new one on the main handler and sends it with
 * limit -1; MainHandler reads its list from that field.
 */
package com.obvalin.wifipre;

import com.obvalin.wifipre.xml.GetMainGG;

final class MainGGRequestRunnable implements Runnable {
	final MainActivity activity;
	MainGGRequestRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.mainGGRequest = new GetMainGG(activity.handler, "/info/advertis/json", -1);
		activity.mainGGRequest.setLimit(-1);
		activity.mainGGRequest.sendRequest();
	}
}
