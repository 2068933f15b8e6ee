/*
 * Adapts CustomListView's load-more callback to PreOrderActivity by calling onClickLoadMore() on
 * each click.
 */
package com.obvalin.wifipre;

/**
 * 
 * 点击加载更多事件监听器
 * 
 * @see PreOrderActivity#onClickLoadMore()
 * 
 */
final class PreOrderLoadMoreListener implements CustomListView.OnClickMoreListener {

	final PreOrderActivity activity;

	PreOrderLoadMoreListener(PreOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick() {
		activity.onClickLoadMore();
	}

}
