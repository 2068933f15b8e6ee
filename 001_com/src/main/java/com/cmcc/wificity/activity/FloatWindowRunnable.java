/*
 * Runnable that shows HomeCityListActivity's progress state and adds floatView to the screen as a
 * wrap-content overlay window.
 */
package com.cmcc.wificity.activity;

import android.graphics.PixelFormat;
import android.view.WindowManager;

final class FloatWindowRunnable implements Runnable {
    final HomeCityListActivity activity;

    FloatWindowRunnable(HomeCityListActivity owner) {
        this.activity = owner;
    }
    @Override
    public final void run() {
        HomeCityListActivity.setProgressVisible(activity, true);
        // Not focusable and not touchable, so the overlay never takes key or touch input. Touches
        // pass to the window beneath it.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        // Adding a view that is already attached to the window manager throws, so this must run
        // once per attach.
        activity.windowManager.addView(activity.floatView, wmParams);
    }
}
