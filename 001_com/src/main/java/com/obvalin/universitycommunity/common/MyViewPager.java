/*
 * A ViewPager whose swipe paging can be turned off, and which holds an optional
 * OnSimpleTouchListener.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MyViewPager extends ViewPager {


    public boolean scrollEnabled = true;
    private OnSimpleTouchListener touchListener;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // 监听接口暂无回调方法
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            } else if(ev.getAction() == MotionEvent.ACTION_UP){
            }

        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollEnabled is false the pager never intercepts, so touches stay with the page's
        // children instead of being taken over as a swipe. The field is public, so it can be set
        // directly or through setScrollEnable.
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    public void setOnSimpleOnTouchListener(OnSimpleTouchListener listener) {
        touchListener = listener;
    }


    public void setScrollEnable(boolean isEnable) {
        scrollEnabled = isEnable;
    }
    public interface OnSimpleTouchListener {
        void processAction(ViewGroup v, View movedView);
    }
}
