/*
 * Timer task that sends empty message 1 to NewSmartBusMainActivity's secondaryRefreshHandler;
 * ResumeRunnable schedules it 10 s after each resume and every 5 s after that.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

final class SecondaryRefreshTask extends TimerTask {
    final NewSmartBusMainActivity activity;

    SecondaryRefreshTask(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.activity.secondaryRefreshHandler.sendEmptyMessage(1);
    }
}
