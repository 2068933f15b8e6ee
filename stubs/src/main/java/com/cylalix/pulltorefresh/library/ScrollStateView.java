// Stand-in for the pull-to-refresh library: a view that tells whether its content is still scrolling.
package com.cylalix.pulltorefresh.library;

public interface ScrollStateView {
	boolean isScrolling();
}
