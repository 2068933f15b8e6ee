package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Reports the client's information once on a worker thread, then stops. */
public class SubmitStatisticsService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new SubmitStatisticsTask(this)).start();
		return START_NOT_STICKY;
	}
}
