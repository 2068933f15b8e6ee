/*
 * Replaces the update dialog activity with WicityNormalClientActivity. The client_url preference
 * is passed as downloadUrl and the activity's check-mode flag as isCheck. The new activity is
 * started and the current one finished.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NormalClientReceiver extends BroadcastReceiver {
    final WicityUpdateDownloadDialogActivity activity;

    NormalClientReceiver(WicityUpdateDownloadDialogActivity wicityUpdateDownloadDialogActivity) {
        this.activity = wicityUpdateDownloadDialogActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent clientIntent = new Intent();
        clientIntent.setClass(context, WicityNormalClientActivity.class);
        clientIntent.putExtra("downloadUrl", this.activity.preferences.getSettingStr("client_url", ""));
        clientIntent.putExtra("isCheck", this.activity.isCheckMode);
        this.activity.startActivity(clientIntent);
        this.activity.finish();
    }
}
