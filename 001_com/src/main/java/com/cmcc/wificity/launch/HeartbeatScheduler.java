/*
 * Schedules and cancels a repeating wakeup alarm that starts BeatService. start() builds the
 * service PendingIntent, keeps it and its Intent in static fields, and sets an alarm that fires at
 * once and then every BeatService.beatInterval milliseconds. stop() cancels the alarm with a
 * matching PendingIntent and stops the service if it is running.
 */
package com.cmcc.wificity.launch;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.cmcc.wificity.service.BeatService;
import com.cmcc.wificity.utils.AppUtils;

public final class HeartbeatScheduler {
    /**
     * Public and shared with stop(), which passes it to stopService.
     */
    public static Intent beatIntent;
    private static PendingIntent beatPendingIntent;

    public static void start(Context context) {
        beatIntent = new Intent(context, BeatService.class);
        // Request code 0 and no flags let stop() build an equal PendingIntent; AlarmManager
        // cancels by intent match, so both places must build it the same way.
        beatPendingIntent = PendingIntent.getService(context, 0, beatIntent, 0);
        long firstTime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device, and firstTime is
        // now, so the first beat is due immediately.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, BeatService.beatInterval, beatPendingIntent);
    }

    public static void stop(Context context) {
        // This is null until start() runs in this process, so it is rebuilt to match the alarm.
        if (beatPendingIntent == null) {
            beatIntent = new Intent(context, BeatService.class);
            beatPendingIntent = PendingIntent.getService(context, 0, beatIntent, 0);
        }
        if (beatPendingIntent != null) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(beatPendingIntent);
            // stopService is called only when the service is found running.
            if (AppUtils.isServiceRunning(context, BeatService.class.getName())) {
                context.stopService(beatIntent);
            }
        }
    }
}
