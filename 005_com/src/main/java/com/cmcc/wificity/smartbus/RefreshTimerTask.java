/*
 * Runs on a Timer thread and only sends message 1 to owner.handler, which handles it on the
 * handler's own thread.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

// Referenced classes of package com.cmcc.wificity.smartbus:
//            NearbyBusFragment

final class RefreshTimerTask extends TimerTask {

    RefreshTimerTask(NearbyBusFragment nearbybusfragment) {
        owner = nearbybusfragment;
    }

    public final void run() {
        owner.handler.sendEmptyMessage(1);
    }

    final NearbyBusFragment owner;

}
