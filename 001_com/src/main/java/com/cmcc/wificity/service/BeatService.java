package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Target of the heartbeat alarm that {@code HeartbeatScheduler} sets while a user is logged in;
 * each beat runs once and ends.
 */
public class BeatService extends Service {

	/** Time between two beats, in ms. */
	public static final long beatInterval = 5 * 60 * 1000L;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
