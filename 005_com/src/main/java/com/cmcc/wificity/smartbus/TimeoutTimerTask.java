/*
 * Runs on a Timer thread and only sends message 300 to owner.handler.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

final class TimeoutTimerTask extends TimerTask {

    TimeoutTimerTask(NearbyBusFragment nearbybusfragment) {
        owner = nearbybusfragment;
    }

    public final void run() {
        owner.handler.sendEmptyMessage(300);
    }

    final NearbyBusFragment owner;
}
