package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off; setCurrentItem still works.
 */
public class EnableViewPager extends ViewPager {

	private boolean enable = true;

	public EnableViewPager(Context context) {
		super(context);
	}

	public EnableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPagerEnable(boolean enable) {
		this.enable = enable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return enable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return enable && super.onTouchEvent(ev);
	}
}
