/*
 * Posts message 1 to the remind screen's handler each time the timer fires, so the alert is
 * stopped on the handler's thread.
 */
package com.cmcc.wificity.busplusnew;

import java.util.TimerTask;

class RemindStopTimerTask extends TimerTask {
    final SmartBusRemindActivity activity;

    RemindStopTimerTask(SmartBusRemindActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
