/*
 * Scrolls the comment list so a given data position is selected, run as a Runnable.
 */
package com.cmcc.wificity.bbs.activity;

final class ListSelectRunnable implements Runnable {
	final PostDetailScrollCallback parent;
	private final int position;

	ListSelectRunnable(PostDetailScrollCallback parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void run() {
		// ListView positions count header views first, so data position 2 with one header selects
		// row 3.
		parent.activity.commentListView
				.setSelection(position
						+ parent.activity.commentListView
								.getHeaderViewsCount());
	}
}
