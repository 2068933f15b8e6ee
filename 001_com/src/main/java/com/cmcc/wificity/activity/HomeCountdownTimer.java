/*
 * One-shot 6-second timer. When it finishes, it sends message what 1 to HomeMainNewActivity1's
 * homeHandler. Ticks are ignored, since the interval equals the whole duration.
 */
package com.cmcc.wificity.activity;

import android.os.CountDownTimer;
import android.os.Message;

final class HomeCountdownTimer extends CountDownTimer {
    final HomeMainNewActivity1 activity;

    HomeCountdownTimer(HomeMainNewActivity1 owner, long millisInFuture, long countDownInterval) {
        // Fixed 6 s timeout; the passed durations are ignored
        super(6000, 6000);
        this.activity = owner;
    }

    @Override
    public final void onFinish() {
        // A fresh Message is built on each finish.
        Message msg = new Message();
        msg.what = 1;
        activity.homeHandler.sendMessage(msg);
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
