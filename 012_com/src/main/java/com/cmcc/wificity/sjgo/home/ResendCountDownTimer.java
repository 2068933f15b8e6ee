/*
 * Counts down for HomeFragment, ticking every 1000 ms whatever countDownInterval is passed. Each
 * tick shows the remaining time through showCountdown and leaves buyButton clickable. On finish it
 * writes the resend string into countdownText and makes buyButton unclickable.
 */
package com.cmcc.wificity.sjgo.home;

import android.os.CountDownTimer;

import com.cmcc.wificity.sjgo.R;

final class ResendCountDownTimer extends CountDownTimer {
    final HomeFragment fragment;

    ResendCountDownTimer(HomeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.showCountdown(millisUntilFinished);
        fragment.buyButton.setClickable(true);
    }

    @Override
    public void onFinish() {
        fragment.countdownText.setText(fragment.getActivity().getString(R.string.resend));
        fragment.buyButton.setClickable(false);
    }
}
