/*
 * Connects the list's load-more click to the activity's loadMore method.
 */
package com.obvalin.wifipre;

final class LoadMoreListener implements CustomListView.OnClickMoreListener {
	final MineActivity activity;
	LoadMoreListener(MineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick() {
		activity.loadMore();
	}
}
