/*
 * Wipes the pattern drawn on UnlockGesturePasswordActivity's pattern view when run, so it can be
 * posted to that view with a delay.
 */
package com.cmcc.wificity.zhifu.kuaijie;

final class UnlockClearPatternRunnable implements Runnable {

    UnlockClearPatternRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

    public void run() {
        activity.patternView.clearPattern();
    }
}
