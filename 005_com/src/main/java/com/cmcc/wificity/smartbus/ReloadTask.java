/*
 * Timer task that sends empty message 1 to SmartBusMainActivity's refreshHandler;
 * SmartBusRefreshHandler handles code 1 by calling access$2900.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

final class ReloadTask extends TimerTask {
    final SmartBusMainActivity activity;

    ReloadTask(SmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.refreshHandler.sendEmptyMessage(1);
    }
}
