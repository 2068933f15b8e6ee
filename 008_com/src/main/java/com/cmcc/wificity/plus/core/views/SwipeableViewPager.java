/*
 * A ViewPager whose swiping can be switched off. While the flag is false, both touch handlers
 * return false without calling the pager, so touches are neither intercepted nor used to turn
 * pages.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeableViewPager extends ViewPager {
    private boolean isEnable = true;

    public SwipeableViewPager(Context context) {
        this(context, null);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnable && super.onTouchEvent(ev);
    }

    public void setViewPagerEnable(boolean enable) {
        isEnable = enable;
    }
}
