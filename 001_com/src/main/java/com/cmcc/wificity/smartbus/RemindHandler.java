package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

final class RemindHandler extends Handler {
    final SmartBusRemindActivity activity;

    RemindHandler(SmartBusRemindActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // Message 1 comes from the timer thread; stopRemind then runs on this handler's looper
        // thread.
        if (msg.what == 1)
        {
            this.activity.stopRemind();
        }
    }
}
