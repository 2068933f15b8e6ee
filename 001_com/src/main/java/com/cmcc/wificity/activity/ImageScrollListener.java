package com.cmcc.wificity.activity;

import android.widget.AbsListView;

/** Tells its callback whether the grid is scrolling or has come to rest. */
final class ImageScrollListener implements AbsListView.OnScrollListener {
	interface ImageLoadCallback {
		void onScrollStateChanged(boolean idle);
	}

	private final ImageLoadCallback callback;

	ImageScrollListener(ImageLoadCallback callback) {
		this.callback = callback;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		callback.onScrollStateChanged(scrollState == SCROLL_STATE_IDLE);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
