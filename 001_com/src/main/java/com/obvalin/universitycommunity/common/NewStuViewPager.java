package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The big-picture pager of the freshman zone: while the current page's picture (a shown view with the id
 * given to setImgViewId) can still scroll sideways, the swipe goes to the picture, not the pager.
 */
public class NewStuViewPager extends MyViewPager {

    private int imgViewId;

    public NewStuViewPager(Context context) {
        super(context);
    }

    public NewStuViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgViewId(int id) {
        imgViewId = id;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int centerX = getScrollX() + getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() > centerX || child.getRight() <= centerX) {
                continue;
            }
            View image = child.findViewById(imgViewId);
            if (image != null && image.isShown() && (image.canScrollHorizontally(1) || image.canScrollHorizontally(-1))) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
