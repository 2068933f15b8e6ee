/*
 * Handler that stops HomeMainNewActivity1's location client when message what 1 arrives.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class HomeStopHandler extends Handler {
    final HomeMainNewActivity1 activity;

    HomeStopHandler(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                // The client may not exist yet, so the stop is skipped when it is null.
                if (activity.locationClient != null) {
                    activity.locationClient.stop();
                }
                break;
        }
        // Every message, handled or not, is also passed to the base Handler.
        super.handleMessage(msg);
    }
}
