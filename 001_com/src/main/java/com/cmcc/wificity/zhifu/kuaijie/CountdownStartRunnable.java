/*
 * Clears and disables UnlockGesturePasswordActivity's pattern view, then starts a
 * RetryCountDownTimer kept in the activity's countDownTimer field. That timer re-enables drawing
 * when it ends.
 */
package com.cmcc.wificity.zhifu.kuaijie;

final class CountdownStartRunnable implements Runnable {

    CountdownStartRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

    public void run() {
        activity.patternView.clearPattern();
        activity.patternView.setEnabled(false);
        activity.countDownTimer = new RetryCountDownTimer(this, 60001L, 1000L).start();
    }
}
