/*
 * Routes each alarm broadcast to the download service. If DownloadService shows up among the
 * running services, the alarm's extras are copied onto a new broadcast with the receiver start
 * action. Otherwise the service is started directly with its start action and no extras.
 */
package com.obvirio.epaper.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvirio.epaper.service.DownloadService;
import com.obvirio.epaper.util.Common;

/**
 * 收到定时广播时，若下载服务已在运行则转发广播通知服务，
 * 否则启动下载服务。
 */
public class AlarmReceiver extends BroadcastReceiver {

    private void startService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.obvirio.epaper.service.action.startService");
        context.startService(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check compares the service's fully qualified class name, so renaming or moving
        // DownloadService changes which branch is taken.
        if (Common.isServiceRunning(context, DownloadService.class.getName())){
            Intent intentBroadcast = new Intent();
            intentBroadcast.setAction("com.obvirio.epaper.service.receiver.action.start");
            intentBroadcast.putExtras(intent.getExtras());
            context.sendBroadcast(intentBroadcast);
        } else {
            startService(context);
        }
    }
}
