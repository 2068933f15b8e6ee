/*
 * A ViewPager that, for each key event, intercept check and touch event it gets, first asks an
 * optionally linked outer ViewPager not to intercept touches. This lets swipes inside this pager
 * stay here instead of turning the enclosing pager.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AdvertNewView extends ViewPager {
	/**
	 * Outer pager to hold off. It is null until setPagerView is called, and while null events pass
	 * through untouched.
	 */
	private ViewPager viewPager;
	boolean isOnTouch;

	public AdvertNewView(Context context) {
		this(context, null);
	}

	public AdvertNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// This is repeated on every event because a ViewGroup clears its disallow-intercept flag
		// when a new gesture starts.
		if (viewPager != null)
			viewPager.requestDisallowInterceptTouchEvent(true);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (viewPager != null)
			viewPager.requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (viewPager != null)
			viewPager.requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}

	public void setPagerView(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

}
