/*
 * Starts DownloadService with its boot initialisation action once the system reports boot
 * completed. A null intent is ignored silently, and any other action is logged as a warning and
 * ignored.
 */
package com.obvirio.epaper.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.service.DownloadService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        /*
         *  开机完成后启动下载服务
         */
        String strAction = intent.getAction();
        if (!strAction.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Log.w("Unexcepted intent action while receive boot completed broadcast");
            return;
        } else {
            Log.d(">>>>> start the DownloadService on boot completed!");
            // The explicit component intent targets DownloadService directly. Its action string
            // sets this boot start apart from the start action that AlarmReceiver uses.
            Intent i = new Intent(context, DownloadService.class);
            i.setAction("com.obvirio.epaper.service.action.initOnBoot");
            context.startService(i);
        }
    }
}
