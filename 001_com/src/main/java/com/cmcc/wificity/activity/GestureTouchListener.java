package com.cmcc.wificity.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch event to the activity's gesture detector and reports the event as consumed
 * only when the detector handles it.
 */
final class GestureTouchListener implements View.OnTouchListener {
    final HomeCategoryActivity activity;

    GestureTouchListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
