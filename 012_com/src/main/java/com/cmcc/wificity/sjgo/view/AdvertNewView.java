/*
 * A ViewPager meant to sit inside another pager. On each key event and touch event it receives, it
 * asks the pager given to setPagerView not to intercept touches, then handles the event as a
 * normal pager. The framework clears that request at each new touch-down gesture, so it is renewed
 * on every event rather than set once.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AdvertNewView extends ViewPager{  
	 /**
	  * The outer pager. It stays null until setPagerView is called, and while it is null the three
	  * overrides act exactly like ViewPager.
	  */
	 private ViewPager		parentPager;

	  
	    public AdvertNewView(Context paramContext)  
	    {  
	      this(paramContext, null);  
	    }  
	  
	    public AdvertNewView(Context paramContext, AttributeSet paramAttributeSet)  
	    {  
	      super(paramContext, paramAttributeSet);  
	    }  
	  
	    public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)  
	    {  
	      if (this.parentPager != null)  
	        this.parentPager.requestDisallowInterceptTouchEvent(true);  
	      return super.dispatchKeyEvent(paramKeyEvent);  
	    }  
	  
	    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)  
	    {  
	      if (this.parentPager != null)  
	        this.parentPager.requestDisallowInterceptTouchEvent(true);  
	      return super.onInterceptTouchEvent(paramMotionEvent);  
	    }  
	  
	    public boolean onTouchEvent(MotionEvent paramMotionEvent)  
	    {  
	      if (this.parentPager != null)  
	        this.parentPager.requestDisallowInterceptTouchEvent(true);  
	      return super.onTouchEvent(paramMotionEvent);
	    }  
	  
	    public void setPagerView(ViewPager paramViewPager)  
	    {  
	      this.parentPager = paramViewPager;  
	    }  
	}
