// Stand-in for the pull-to-refresh library: listener called when the header pulled.
package com.cylalix.pulltorefresh.library;

public interface OnHeaderRefreshListener {
	void onHeaderRefresh();
}
