// Stand-in for the pull-to-refresh library: two-way refresh listener (a = pulled down, b = pulled up).
package com.cylalix.pulltorefresh.library;

import android.view.View;

public interface n<V extends View> {
	void a(PullToRefreshBase<V> refreshView);

	void b(PullToRefreshBase<V> refreshView);
}
