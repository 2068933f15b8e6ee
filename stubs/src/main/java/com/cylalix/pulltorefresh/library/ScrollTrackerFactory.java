// Stand-in for the pull-to-refresh library: makes the scroll tracker of a view.
package com.cylalix.pulltorefresh.library;

import android.view.View;

public final class ScrollTrackerFactory {
	private ScrollTrackerFactory() {
	}

	public static ScrollStateTracker create(View view) {
		return new ScrollStateTracker(view);
	}
}
