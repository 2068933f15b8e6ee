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
        Intent intent2 = new Intent();
        intent2.setClass(context, WicityNormalClientActivity.class);
        intent2.putExtra("downloadUrl", this.activity.preferences.getSettingStr("client_url", ""));
        intent2.putExtra("isCheck", this.activity.isCheckMode);
        this.activity.startActivity(intent2);
        this.activity.finish();
    }
}
