/*
 * Counts down the remaining sale time on AASaleActivity. On each tick, countText is rewritten with
 * the remaining milliseconds formatted by getDatetoString.
 */
package com.cmcc.wificity.zactivityarea;

import android.os.CountDownTimer;

final class SaleCountDownTimer extends CountDownTimer {
    SaleCountDownTimer(AASaleActivity aasaleactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, 1000L);
        activity = aasaleactivity;
    }

    /**
     * At zero, the buy button is disabled and the count shows a fixed all-zero text instead of a
     * formatted value.
     */
    public final void onFinish() {
        activity.buyButton.setEnabled(false);
        activity.countText.setText("\u8FD8\u526900\u592900\u65F600\u520600\u79D2");
    }

    public final void onTick(long l) {
        activity.countText.setText(activity.getDatetoString(l));
    }

    final AASaleActivity activity;
}
