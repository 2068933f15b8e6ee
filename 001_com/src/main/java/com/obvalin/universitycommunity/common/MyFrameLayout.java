/*
 * A FrameLayout that first shows each touch event to a GestureDetector driven by a
 * FrameTapListener built with this layout. It also keeps the click listener in a field as well as
 * registering it normally.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetector gestureDetector;
    View.OnClickListener clickListener;

    public MyFrameLayout(Context context) {
        this(context, null);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.gestureListener = new FrameTapListener(this);
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;

        // When the detector reports that it handled the event, the method returns false and skips
        // normal dispatch, so children never get that event. Otherwise normal dispatch decides the
        // result.
        result = gestureDetector.onTouchEvent(ev);
        if (result) {
            result = !result;
        } else {
            result = super.dispatchTouchEvent(ev);
        }

        return result;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
        super.setOnClickListener(l);
    }
}
