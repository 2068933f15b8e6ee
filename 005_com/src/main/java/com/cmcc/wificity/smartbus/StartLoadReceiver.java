/*
 * Broadcast receiver that forwards each received intent to the fragment at index 3 of
 * NewSmartBusMainActivity's fragments list by calling that fragment's handleIntent.
 */
package com.cmcc.wificity.smartbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class StartLoadReceiver extends BroadcastReceiver {
    final NewSmartBusMainActivity activity;

    StartLoadReceiver(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The isAdded check drops the broadcast while that fragment is detached, since it has no
        // host or views then. Index 3 is the page TabCheckedListener shows for the main history
        // tab.
        if (((SmartBusBaseFragment) this.activity.fragments.get(3)).isAdded()) {
            Log.e("LEO", "startLoad()");
            ((SmartBusBaseFragment) this.activity.fragments.get(3)).handleIntent(intent);
        }
    }
}
