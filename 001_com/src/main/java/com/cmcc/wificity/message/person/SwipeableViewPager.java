/*
 * A ViewPager whose swipe paging can be turned off. While disabled, it neither intercepts nor
 * handles touches, so taps still reach the child lists, while setCurrentItem calls keep working.
 * Swiping is on by default.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭滑动切换的ViewPager
 */
public class SwipeableViewPager extends ViewPager {

	private boolean swipeEnabled = true;

	public SwipeableViewPager(Context context) {
		this(context, null);
	}

	public SwipeableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (swipeEnabled) {
			return super.onInterceptTouchEvent(ev);
		} else {
			// Returning false leaves the gesture with the child views, so the pager never begins a
			// drag.
			return false;

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (swipeEnabled) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * MessageActivity.editMessage passes false to lock paging during edit mode.
	 */
	public void setViewPagerEnable(boolean flag) {
		swipeEnabled = flag;
	}
}
