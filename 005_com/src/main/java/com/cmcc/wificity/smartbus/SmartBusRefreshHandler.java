/*
 * Handler for SmartBusMainActivity that acts only on message code 1, the code ReloadTask sends, by
 * calling SmartBusMainActivity.access$2900 on the handler's looper thread; other codes are
 * dropped.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

final class SmartBusRefreshHandler extends Handler {
    final SmartBusMainActivity activity;

    SmartBusRefreshHandler(SmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SmartBusMainActivity.access$2900(this.activity);
                return;
            default:
                return;
        }
    }
}
