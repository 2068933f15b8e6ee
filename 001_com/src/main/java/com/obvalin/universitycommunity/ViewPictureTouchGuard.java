package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class ViewPictureTouchGuard implements View.OnTouchListener {
    final ViewPictureActivity activity;

    ViewPictureTouchGuard(ViewPictureActivity activity) {
        this.activity = activity;
    }

    // Consumes a second press that comes within one second of the last one.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This shares loadStartTime with ViewPictureClickGuard, so a press on either view
            // blocks the other for one second.
            if (System.currentTimeMillis() - this.activity.loadStartTime > 1000L) {
                this.activity.loadStartTime = System.currentTimeMillis();
            } else {
                consumed = true;
            }
        }
        return consumed;
    }
}
