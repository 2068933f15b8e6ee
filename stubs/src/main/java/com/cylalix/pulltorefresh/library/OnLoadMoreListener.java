// Stand-in for the pull-to-refresh library: listener called when the load the next page.
package com.cylalix.pulltorefresh.library;

public interface OnLoadMoreListener {
	void onLoadMore();
}
