/*
 * A ViewPager whose swiping can be switched off. While scrollEnabled is false it neither
 * intercepts nor handles touches, so child views still receive them and the pager stays on its
 * current page.
 */
package com.obvalin.wifipre.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ExpViewPager extends ViewPager{
	
	private OnSimpleTouchListener touchListener;
	/**
	 * Public and read on every touch event, so it may be changed directly or through
	 * setScrollEnable at any time.
	 */
	public boolean scrollEnabled = true;

	public ExpViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public interface OnSimpleTouchListener{
		
	}

	public void setOnSimpleOnTouchListener(OnSimpleTouchListener listener) {
		touchListener = listener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (touchListener != null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			} else if (ev.getAction() == MotionEvent.ACTION_UP) {

			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) { 
		// Returning false lets the children keep the gesture instead of the pager claiming it for
		// a swipe.
		if(scrollEnabled)
			return super.onInterceptTouchEvent(event);
		else
			return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(scrollEnabled)
			return super.onTouchEvent(event);
		else
			return false;
	}
	
	public void setScrollEnable(boolean flag){
		scrollEnabled = flag;
	}

}
