/*
 * Starts paging for the shop image list. onScroll records whether the last item is visible. When a
 * fling starts in that state, fewer than totalSize items are shown and no load is running, a
 * ShopsImagesLoadMoreThread is started.
 */
package com.obvalin.wifipre;

import android.widget.AbsListView;

/**
 * 
 * 商家图片列表滚动监听器
 * 
 */
final class ShopsImagesScrollListener implements AbsListView.OnScrollListener {

	final ShopsImagesActivity activity;
	
	/**
	 * 是否在底部
	 */
	boolean isAtEnd;

	ShopsImagesScrollListener(ShopsImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		String info = "onScroll:first="+firstVisibleItem+" ,vcount="+visibleItemCount+" ,total="+totalItemCount;
		// For example, with first 15, 5 visible and 20 in total, 15+5 equals 20, so the list is at
		// its end.
		if ((firstVisibleItem+visibleItemCount) ==totalItemCount) {
			isAtEnd = true;
		} else {
			isAtEnd = false;
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		String info = "onScrollStateChanged="+scrollState;
		if (isAtEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			//滑到底部且快速滑动
			if (view.getAdapter().getCount() < activity.totalSize && activity.loading==false) {
				//未全部加载 且 未处于加载更多状态
				new ShopsImagesLoadMoreThread(this).start();
			}
		}
	}

}
