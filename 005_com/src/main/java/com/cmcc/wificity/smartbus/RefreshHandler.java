/*
 * Tracks a countdown through message.what: a non-negative value other than Tools.refreshTime marks
 * it running, and a value equal to refreshTime ends it.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.busplusnew.utils.Tools;

//Referenced classes of package com.cmcc.wificity.smartbus:
// NewSmartBusLineStationTimeActivity

final class RefreshHandler extends Handler {

    RefreshHandler(NewSmartBusLineStationTimeActivity newsmartbuslinestationtimeactivity) {
        owner = newsmartbuslinestationtimeactivity;
    }

    public final void handleMessage(Message message) {
        // Negative values are ignored. If refreshTime were 10, messages 0 to 9 would set
        // countingDown, and message 10 would interrupt countdownThread, clear countingDown, call
        // access$3800 with false and set countdownSeconds to -1.
        if (message.what >= 0) {

            if (message.what != Tools.refreshTime.intValue()) {

                owner.countingDown = true;
                int what = message.what;

            }else if (message.what == Tools.refreshTime.intValue()) {
                if (owner.countdownThread != null)
                    owner.countdownThread.interrupt();

                owner.countingDown = false;
                NewSmartBusLineStationTimeActivity.access$3800(owner, false);
                owner.countdownSeconds = -1;
            }
        }

    }

    final NewSmartBusLineStationTimeActivity owner;

}
