/*
 * Debounces presses on the big-picture screen using the activity's lastUpdateTime stamp. The stamp
 * moves forward only when a press is accepted, so the one-second gap is measured from the last
 * accepted press.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class BigPictureTouchGuard implements View.OnTouchListener {
    final BigPictureActivity activity;

    BigPictureTouchGuard(BigPictureActivity activity) {
        this.activity = activity;
    }

    // Consumes a second press that comes within one second of the last one.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // For example, a press 800 ms after the stamp is consumed and leaves the stamp
            // unchanged, while a press at 1200 ms passes through and resets the stamp.
            if (System.currentTimeMillis() - this.activity.lastUpdateTime > 1000L) {
                this.activity.lastUpdateTime = System.currentTimeMillis();
            } else {
                consumed = true;
            }
        }
        return consumed;
    }
}
