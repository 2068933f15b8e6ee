/*
 * Handler for SmartBusMainActivity that maps message codes to work on its looper thread. Code 0,
 * the code PollTask posts, calls clearRemindsWhenNoneSet. Code 1, the code LocationTask posts,
 * calls Tools.startLocation. Any other code is ignored.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.busplusnew.utils.Tools;

final class SmartBusMainHandler extends Handler {
    final SmartBusMainActivity activity;

    SmartBusMainHandler(SmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SmartBusMainActivity.clearRemindsWhenNoneSet(this.activity);
                return;
            case 1:
                Tools.startLocation();
                return;
            default:
                return;
        }
    }
}
