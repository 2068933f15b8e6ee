/*
 * Loads the next page of shop images on a separate thread: it marks the activity as loading and
 * moves offset by 20, for example from 0 to 20, before re-requesting.
 */
package com.obvalin.wifipre;

/**
 * 商家图片列表加载更多线程
 * 
 */
final class ShopsImagesLoadMoreThread extends Thread {
	
	final ShopsImagesScrollListener scrollListener;

	ShopsImagesLoadMoreThread(ShopsImagesScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public final void run() {
		// 标记为加载中
		scrollListener.activity.loading = true;
		scrollListener.activity.offset += 20;
		scrollListener.activity.request.reRequest(scrollListener.activity.offset);
	}

}
