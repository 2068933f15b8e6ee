// Stand-in for the pull-to-refresh library as the guide plug-in repackages it: two-way listener (a(view) = pulled down, a() = pulled up).
package com.cmcc.wificity.guide.PullToRefreshListView;

import android.view.View;

public interface m<V extends View> {
	void a(PullToRefreshBase<V> refreshView);

	void a();
}
