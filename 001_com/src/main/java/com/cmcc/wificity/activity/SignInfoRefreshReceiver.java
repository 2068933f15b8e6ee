/*
 * Broadcast receiver tied to a WicityIndexActivity; any broadcast it receives, whatever its action
 * or extras, makes that activity reload its sign info.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SignInfoRefreshReceiver extends BroadcastReceiver {

    final WicityIndexActivity activity;

    SignInfoRefreshReceiver(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        this.activity.loadSignInfo();
    }
}
