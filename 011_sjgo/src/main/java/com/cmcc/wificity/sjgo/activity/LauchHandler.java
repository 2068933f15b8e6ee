/*
 * Runs the launch countdown on the UI thread. Message 1 shows the remaining seconds, such as "3s",
 * and message 2 stops the timer and leaves the welcome screen.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Handler;
import android.os.Message;

final class LauchHandler extends Handler {
    final LauchActivity activity;

    LauchHandler(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            activity.titleText.setText(String.valueOf(activity.elapsedCount) + "s");
        } else if (msg.what == 2) {
            // Cancelling and clearing both the task and the timer stops further ticks from
            // arriving after the screen is left.
            if (null != activity.countdownTask) {
                activity.countdownTask.cancel();
                activity.countdownTask = null;
            }

            if (null != activity.countdownTimer) {
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            }

            activity.skipWelcome();
        }
    }
}
