/*
 * Counts down the lockout started by CountdownStartRunnable, writing the remaining seconds into
 * the activity's hint text each second. When it ends, it re-enables the pattern view and resets
 * the error count to 0.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.graphics.Color;
import android.os.CountDownTimer;

final class RetryCountDownTimer extends CountDownTimer {

    RetryCountDownTimer(CountdownStartRunnable owner, long millisInFuture, long countDownInterval) {
        // The superclass always gets 60001 ms and a 1000 ms interval, whatever values are passed
        // in.
        super(60001L, 1000L);
        this.owner = owner;
    }

    final CountdownStartRunnable owner;

    public void onFinish() {
        owner.activity.patternView.setEnabled(true);
        owner.activity.setErrorCount(0);
    }

    public void onTick(long millisUntilFinished) {
        // Whole seconds left minus one. For example, the first tick at about 60001 ms shows 59. A
        // tick with 1 s or less left shows the draw prompt in white instead.
        int tickTime = (int) (millisUntilFinished / 1000L) - 1;
        if (tickTime > 0) {
            owner.activity.hintText.setText(tickTime + " 秒后重试");
        } else {
            owner.activity.hintText.setText("请绘制手势密码");
            owner.activity.hintText.setTextColor(Color.WHITE);
        }
    }
}
