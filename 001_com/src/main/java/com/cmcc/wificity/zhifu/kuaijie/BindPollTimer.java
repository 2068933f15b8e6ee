package com.cmcc.wificity.zhifu.kuaijie;

import android.os.CountDownTimer;

/**
 * Queries the enrolment result on every tick; when the minute is over the wait counts as done
 * (paySucceeded), so a last answer still at status 0 asks the user to apply again.
 */
final class BindPollTimer extends CountDownTimer {
    final BindQueRenActivity activity;

    BindPollTimer(BindQueRenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.queryBindResult();
    }

    @Override
    public void onFinish() {
        activity.markPaySucceeded(true);
        activity.queryBindResult();
    }
}
