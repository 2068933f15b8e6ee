package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class ViewPictureClickGuard implements View.OnTouchListener {
    final ViewPictureActivity activity;

    ViewPictureClickGuard(ViewPictureActivity activity) {
        this.activity = activity;
    }

    // Consumes a second press that comes within one second of the last one.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Every other action passes through unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: presses at 0 ms and 800 ms. The second is consumed and the stamp stays at
            // 0.
            if (System.currentTimeMillis() - this.activity.loadStartTime > 1000L) {
                this.activity.loadStartTime = System.currentTimeMillis();
            } else {
                consumed = true;
            }
        }
        return consumed;
    }
}
