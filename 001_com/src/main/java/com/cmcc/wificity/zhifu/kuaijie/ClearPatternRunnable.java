/*
 * Wipes the pattern drawn on CreateGesturePasswordActivity's pattern view when run, so it can be
 * posted to that view.
 */
package com.cmcc.wificity.zhifu.kuaijie;

final class ClearPatternRunnable implements Runnable {

    ClearPatternRunnable(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final CreateGesturePasswordActivity activity;

    public void run() {
        activity.patternView.clearPattern();
    }
}
