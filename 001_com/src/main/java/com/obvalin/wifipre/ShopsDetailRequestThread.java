/*
 * Sends ShopsDetailActivity's request on a separate thread; ShopsDetailHandler later reads its
 * comments.
 */
package com.obvalin.wifipre;

/**
 * 
 * 启动商家详情请求
 * 
 * @see ShopsDetailActivity#request
 * 
 */
final class ShopsDetailRequestThread extends Thread {

	final ShopsDetailActivity activity;
	
	ShopsDetailRequestThread(ShopsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.sendRequest();
	}

}
