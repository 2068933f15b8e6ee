/*
 * Timer task that posts a message with what = 1 to SmartBusMainActivity's mainHandler. In
 * SmartBusMainHandler, code 1 starts location on the handler's thread, not on the timer thread.
 */
package com.cmcc.wificity.smartbus;

import android.os.Message;

import java.util.TimerTask;

final class LocationTask extends TimerTask {
    final SmartBusMainActivity activity;

    LocationTask(SmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Message msg = new Message();
        msg.what = 1;
        this.activity.mainHandler.sendMessage(msg);
    }
}
