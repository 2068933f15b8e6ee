/*
 * Timer task that sends empty message 1 to NewSmartBusMainActivity's primaryRefreshHandler on each
 * run, so the refresh work runs on the handler's thread.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

final class PrimaryRefreshTask extends TimerTask {
    final NewSmartBusMainActivity activity;

    PrimaryRefreshTask(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.primaryRefreshHandler.sendEmptyMessage(1);
    }
}
