/*
 * Handler for NewSmartBusMainActivity that acts only on message code 1, by calling
 * NewSmartBusMainActivity.access$6700, and ignores every other code. The call runs on the looper
 * thread of the handler, not on whichever thread sent the message.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

final class NewSmartBusMainHandler extends Handler {
    final NewSmartBusMainActivity activity;

    NewSmartBusMainHandler(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                NewSmartBusMainActivity.access$6700(this.activity);
                return;
            default:
                return;
        }
    }
}
