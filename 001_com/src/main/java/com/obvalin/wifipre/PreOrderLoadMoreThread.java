/*
 * Requests the next page on a separate thread at offset plus one limit; offset 10 and limit 10 ask
 * for 20. The offset itself advances only in PreOrderHandler.
 */
package com.obvalin.wifipre;

/**
 * 
 * 用于加载下一页智能排序数据
 * 
 * @see PreOrderActivity#onClickLoadMore()
 * 
 */
final class PreOrderLoadMoreThread extends Thread {

	final PreOrderActivity activity;
	
	PreOrderLoadMoreThread(PreOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.reRequest(activity.offset + activity.request.getLimit());
	}

}
