/*
 * A ViewPager that sets its height to its tallest child, and that, once an enclosing ViewPager is
 * given through setPagerView, asks that pager not to intercept touch events during every
 * intercept, touch and key dispatch.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * viewpager嵌套viewpager,然后左右滑动不流畅，它不屏蔽父
 * view的touch事件,所以要调用ViewPager.requestDisallowInterceptTouchEvent
 * 来设置是否让父view拦截touch事件
 */

public class RecommendViewPager extends ViewPager {
	
	/**
	 * Enclosing pager. It stays null until setPagerView is called, and while null no disallow
	 * request is made.
	 */
	private ViewPager viewPager;

	public RecommendViewPager(Context context) {
        this(context, null);
    }
    public RecommendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	int measureHeight = 0;
    	for(int i = 0;i < getChildCount();i++){
    		View child = getChildAt(i);
    		// Measuring with an unspecified height lets each child report its natural height. For
    		// example, children 120 and 200 pixels tall give 200.
    		child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
    		if(child.getMeasuredHeight() > measureHeight){
    			measureHeight = child.getMeasuredHeight();
    		}
    	}
    	// With no children, or only zero-height ones, the height from super.onMeasure stays.
    	if(measureHeight > 0){
    		setMeasuredDimension(getMeasuredWidth(), measureHeight);
    	}
    }
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The request is repeated on each event so it holds throughout the gesture.
        if(viewPager!=null){
        viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        if(viewPager!=null){
        viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(viewPager!=null){
        viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
    /**
     * 初始化外部viewpager
     * @param viewPager
     */
    public void setPagerView(ViewPager viewPager){
        this.viewPager = viewPager;
    }
}
