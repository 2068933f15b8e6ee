package com.cylalix.virtualmall.widget.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Defines the interface for a Loading Layout. A Loading Layout is the layout
 * that displays information about the state of the Pull-To-Refresh view.
 *
 */
public interface ILoadingLayout {

	/**
	 * Set the text to display when the user has released the Pull-To-Refresh
	 * View and will <var>not</var> be refreshed.
	 * <p/>
	 * This is usually something like "Pull down to refresh".
	 *
	 * @param pullLabel - Label to display
	 */
	public abstract void setPullLabel(CharSequence pullLabel);

	/**
	 * Set the text to display when the refresh has been triggered and the user
	 * has released the Pull-To-Refresh View.
	 * <p/>
	 *
	 * @param refreshingLabel - Label to display
	 */
	public abstract void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * Set the text to display when the user has pulled and the Pull-To-Refresh
	 * View can then be refreshed.
	 * <p/>
	 * This is usually something like "Release to refresh".
	 *
	 * @param releaseLabel - Label to display
	 */
	public abstract void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * Set the typeface to use for Pull-To-Refresh View Text
	 *
	 * @param tf - New Typeface
	 */
	public abstract void setTextTypeface(Typeface tf);

	/**
	 * Set the Drawable to display in the View which is refreshing
	 *
	 * @param imageDrawable - Drawable to display
	 */
	public abstract void setLoadingDrawable(Drawable imageDrawable);
	
	/**
	 * Set Text to display as the last updated label 
	 *
	 * @param label - Label to display
	 */
	public abstract void setLastUpdatedLabel(CharSequence label);
}
