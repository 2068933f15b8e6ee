package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NotSwapeViewPager extends ViewPager {

    /**
     * Swiping is on by default. Turning it off only blocks touch; setCurrentItem still changes
     * pages.
     */
    private boolean canScroll = true;

    public NotSwapeViewPager(Context context) {
        super(context);
    }

    public NotSwapeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false when scrolling is disabled, so no swipe is started.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(canScroll)
            return super.onInterceptTouchEvent(event);
        else
            return false;
    }

    /**
     * Returns false when scrolling is disabled, so no swipe is handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(canScroll)
            return super.onTouchEvent(ev);
        else
            return false;
    }

    /**
     * Checked on every touch event, so the change applies from the next event on.
     */
    public void setIsCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
