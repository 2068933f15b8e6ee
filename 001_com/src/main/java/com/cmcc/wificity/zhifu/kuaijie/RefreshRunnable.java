package com.cmcc.wificity.zhifu.kuaijie;

/**
 * Starts polling the enrolment result after the application SMS went out: quietly (no progress
 * dialog) every 5 s for a minute.
 */
final class RefreshRunnable implements Runnable {
    final BindQueRenActivity activity;

    RefreshRunnable(BindQueRenActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.smsSending = true;
        activity.countDownTimer = new BindPollTimer(activity, 60000L, 5000L).start();
    }
}
