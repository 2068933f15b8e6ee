/*
 * On message 1, starts an arrival-time refresh in refreshMode 2 and a new RefreshCountThread,
 * unless RefreshHandler has left countingDown set.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

//Referenced classes of package com.cmcc.wificity.smartbus:
// NewSmartBusLineStationTimeActivity

final class AutoRefreshHandler extends Handler {

    AutoRefreshHandler(NewSmartBusLineStationTimeActivity newsmartbuslinestationtimeactivity) {
        owner = newsmartbuslinestationtimeactivity;
    }

    public final void handleMessage(Message message) {
        if (message.what == 1 && !owner.countingDown) {
            // 2 is the mode ArrivalRefreshCallback.OnStart checks in order to skip the loading
            // view.
            owner.refreshMode = 2;
                owner.requestArrivalTime();
            owner.countdownThread = new RefreshCountThread(owner, (byte) 0);
            owner.countdownThread.start();
        }
    }

    final NewSmartBusLineStationTimeActivity owner;

}
