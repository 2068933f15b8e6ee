package com.cylalix.virtualmall.widget.pulltorefresh;

import android.view.View;

/**
 * Gives access to a view's setEmptyView and setEmptyViewInternal methods.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Sets the empty view without going through the public setEmptyView path
	 *
	 * @param emptyView empty view
	 */
	public void setEmptyViewInternal(View emptyView);

	/**
	 * Sets the empty view
	 *
	 * @param emptyView empty view
	 */
	public void setEmptyView(View emptyView);
}
