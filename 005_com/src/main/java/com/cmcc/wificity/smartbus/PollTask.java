/*
 * Timer task that posts a message with what = 0 to SmartBusMainActivity's mainHandler;
 * SmartBusMainHandler maps code 0 to clearRemindsWhenNoneSet on the handler's thread.
 */
package com.cmcc.wificity.smartbus;

import android.os.Message;

import java.util.TimerTask;

final class PollTask extends TimerTask {
    final SmartBusMainActivity activity;

    PollTask(SmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Message msg = new Message();
        msg.what = 0;
        this.activity.mainHandler.sendMessage(msg);
    }
}
