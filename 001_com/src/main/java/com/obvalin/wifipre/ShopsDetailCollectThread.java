package com.obvalin.wifipre;

import com.obvalin.wifipre.xml.CollectShop;

/**
 * 
 * 收藏商家线程
 * 
 */
final class ShopsDetailCollectThread extends Thread {

	final ShopsDetailActivity activity;
	
	ShopsDetailCollectThread(ShopsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A new CollectShop is built on each run for the current shop.
		CollectShop request = new CollectShop(activity.shop.id, activity.handler);
		request.sendRequest();
	}

}
