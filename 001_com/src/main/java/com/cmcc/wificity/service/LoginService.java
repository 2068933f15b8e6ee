package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wificity.utils.AutoLoginHelper;

/** Started after a registration succeeds: logs in with the saved account, then stops. */
public class LoginService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AutoLoginHelper.getInstance().autoLogin(this);
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
