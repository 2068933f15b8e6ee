/*
 * Drives the resend countdown on DynamicLoginActivity's retryButton and restores its resend label
 * and clickability when time runs out.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.CountDownTimer;

final class ResendCodeCountDownTimer extends CountDownTimer
{
    final DynamicLoginActivity activity;

    // the passed durations are ignored; the timer always runs 60 s with 1 s ticks
    ResendCodeCountDownTimer(DynamicLoginActivity dynamicLoginActivity, long paramLong1, long paramLong2)
    {
        super(60000L, 1000L);
        this.activity = dynamicLoginActivity;
    }

    @Override
    public final void onFinish()
    {
        // The button becomes clickable again only here, when the full run finishes.
        this.activity.retryButton.setClickable(true);
        this.activity.retryButton.setText("重发\n验证码");
    }

    @Override
    public final void onTick(long paramLong)
    {
        // Shows the activity's countdown value and then decrements it. The activity owns that
        // counter and must set its start value before the timer starts.
        this.activity.retryButton.setText(this.activity.countdown + "秒\n后重发");
        this.activity.countdown = (-1 + this.activity.countdown);
    }
}
