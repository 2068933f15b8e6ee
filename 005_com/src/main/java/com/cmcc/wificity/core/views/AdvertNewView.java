/*
 * A ViewPager meant to sit inside another pager. On every key and touch event it calls
 * requestDisallowInterceptTouchEvent(true) on the pager passed to setPagerView, so that pager and
 * its ancestors leave the drag to this one. With no pager set, it behaves as a plain ViewPager.
 */
package com.cmcc.wificity.core.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AdvertNewView extends ViewPager {
	private ViewPager pagerView;
	
	public AdvertNewView(Context context) {
        this(context, null);
    }
	
	public AdvertNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ViewGroup clears the disallow flag at the start of each touch gesture, so the flag is
		// set again on every event rather than once.
		if (pagerView != null) {
			pagerView.requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (pagerView != null) {
			pagerView.requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pagerView != null) {
			pagerView.requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(event);
	}
	
	public void setPagerView(ViewPager pagerView) {
		this.pagerView = pagerView;
	}
	
}
