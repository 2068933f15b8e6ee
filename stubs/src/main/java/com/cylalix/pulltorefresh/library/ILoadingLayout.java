// Stand-in for the pull-to-refresh library: the loading-label proxy.
package com.cylalix.pulltorefresh.library;

public interface ILoadingLayout {
	void setLastUpdatedLabel(CharSequence label);
}
