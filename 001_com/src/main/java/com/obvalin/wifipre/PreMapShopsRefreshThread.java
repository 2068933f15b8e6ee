/*
 * Requests more shops on a separate thread, using the number already loaded as the offset; 20
 * loaded shops means reRequest(20).
 */
package com.obvalin.wifipre;

/**
 * 
 * 从已加载商家数处继续请求商家数据
 * 
 */
final class PreMapShopsRefreshThread extends Thread {

	final PreMapActivity activity;
	
	PreMapShopsRefreshThread(PreMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.reRequest(activity.shops.size());
	}

}
