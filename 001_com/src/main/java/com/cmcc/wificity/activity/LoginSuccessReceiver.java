/*
 * Broadcast receiver for WicityIndexActivity. Every broadcast it receives refreshes the user
 * state. It also requests a fresh ad list, but only for the login-success action that
 * UserInfoListener sends.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginSuccessReceiver extends BroadcastReceiver {

    final WicityIndexActivity activity;

    LoginSuccessReceiver(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        this.activity.refreshUserState();
        if (intent.getAction().equals("com.cmcc.wificity.wicity_login_success")) {
            this.activity.getNewAdList();
        }
    }
}
