// Stand-in for the pull-to-refresh library: listener called when the refresh from the top.
package com.cylalix.pulltorefresh.library;

public interface OnRefreshListener {
	void onRefresh();
}
