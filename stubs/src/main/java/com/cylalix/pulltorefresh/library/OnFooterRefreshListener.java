// Stand-in for the pull-to-refresh library: listener called when the footer pulled.
package com.cylalix.pulltorefresh.library;

public interface OnFooterRefreshListener {
	void onFooterRefresh();
}
