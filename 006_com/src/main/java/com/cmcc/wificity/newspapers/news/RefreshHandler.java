package com.cmcc.wificity.newspapers.news;

import android.os.Handler;
import android.os.Message;

/** Ends the pull-to-refresh on the main thread. */
final class RefreshHandler extends Handler {
	private final NewsListFragment fragment;

	RefreshHandler(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.refreshableView.finishRefresh();
	}
}
