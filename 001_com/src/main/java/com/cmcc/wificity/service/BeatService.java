package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.elderen.client.obvalin.PullMessageService;

/**
 * The heartbeat of a logged-in user, started by HeartbeatScheduler every beatInterval: each beat
 * pulls the user's push messages.
 */
public class BeatService extends Service {

	/** Time between two beats, in milliseconds. */
	public static long beatInterval = 5 * 60 * 1000L;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startService(new Intent(this, PullMessageService.class));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
