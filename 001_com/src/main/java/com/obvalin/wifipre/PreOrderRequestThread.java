/*
 * Sends PreOrderActivity's smart-sort request on a separate thread; PreOrderHandler later reads
 * the shops from activity.request.
 */
package com.obvalin.wifipre;

/**
 * 
 * 用于启动智能排序请求发送
 * 
 * @see PreOrderActivity#request
 * 
 */
final class PreOrderRequestThread extends Thread {

	final PreOrderActivity activity;
	
	PreOrderRequestThread(PreOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.sendRequest();
	}

}
