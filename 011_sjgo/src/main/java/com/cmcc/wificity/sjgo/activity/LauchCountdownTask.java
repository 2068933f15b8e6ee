/*
 * Timer task for the launch countdown. While more than one second remains, it posts a tick (what
 * 1) to the UI handler and decrements the count. Once the count is one or less, it posts finish
 * (what 2) instead.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Message;

import java.util.TimerTask;

final class LauchCountdownTask extends TimerTask {
    final LauchActivity activity;

    LauchCountdownTask(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.elapsedCount > 1) {
            Message message = new Message();
            message.what = 1;
            activity.uiHandler.sendMessage(message);

            activity.elapsedCount--;
        } else {
            Message message = new Message();
            message.what = 2;
            activity.uiHandler.sendMessage(message);
        }
    }
}
