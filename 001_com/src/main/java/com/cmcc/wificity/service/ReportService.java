package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wificity.plus.core.utils.LocalCountUtil;

/**
 * Started by an alarm every {@link #INTERVAL}: sends the counts stored while offline, then stops
 * itself after half an interval.
 */
public class ReportService extends Service {

	public static final long INTERVAL = 30 * 60 * 1000L;

	static long reportInterval = INTERVAL;

	final ReportBinder binder = new ReportBinder(this);

	final ReportHandler handler = new ReportHandler(this);

	static void upload(ReportService service) {
		LocalCountUtil.sendLocalAppFromDB(service.getApplicationContext());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new ReportTask(this)).start();
		new Thread(new ReportStopTask(this)).start();
		return START_NOT_STICKY;
	}
}
