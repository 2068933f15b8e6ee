/*
 * Starts the first shop-image request on a separate thread and sets loading first, so the scroll
 * listener will not start a load-more meanwhile.
 */
package com.obvalin.wifipre;

/**
 * 商家图片列表刷新线程 启动商家图片数据请求
 * 
 */
final class ShopsImagesRefreshThread extends Thread {

	final ShopsImagesActivity activity;

	ShopsImagesRefreshThread(ShopsImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 标记为加载中
		activity.loading = true;
		// HTTP请求,显示列表
		activity.request.sendRequest();
	}

}
