/*
 * Does the resume work for NewSmartBusMainActivity. On every run after the first it calls
 * access$7200; on every run it sets hasResumed, calls access$4700 with true, replaces the
 * secondary refresh timer and calls startLoad.
 */
package com.cmcc.wificity.smartbus;

import android.util.Log;

import java.util.Timer;

final class ResumeRunnable implements Runnable {
    final NewSmartBusMainActivity activity;

    ResumeRunnable(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.e("LEO", "activity_onResume");
        // hasResumed is false only before the first run, so access$7200 is skipped the first time
        // and called on every later run.
        if (this.activity.hasResumed) {
            NewSmartBusMainActivity.access$7200(this.activity);
        }
        this.activity.hasResumed = true;
        NewSmartBusMainActivity.access$4700(this.activity, true);
        // The old timer is cancelled before the new one is created, so only one
        // SecondaryRefreshTask schedule is active. A cancelled Timer cannot accept new tasks,
        // which is why a fresh Timer is built.
        if (this.activity.secondaryRefreshTimer != null) {
            this.activity.secondaryRefreshTimer.cancel();
            this.activity.secondaryRefreshTimer.purge();
        }
        this.activity.secondaryRefreshTimer = new Timer();
        this.activity.secondaryRefreshTask = new SecondaryRefreshTask(this.activity);
        // The first run comes after 10 s and later runs every 5 s: at 10, 15, 20 s and so on after
        // this call.
        this.activity.secondaryRefreshTimer.schedule(this.activity.secondaryRefreshTask, 10000L, 5000L);
        this.activity.startLoad();
    }
}
