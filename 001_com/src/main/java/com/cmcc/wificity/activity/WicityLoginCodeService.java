package com.cmcc.wificity.activity;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.cmcc.wificity.lotteryticket.sms.SmsObserver;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Waits for the verification SMS after a code was requested: watches the inbox for the sender
 * 10658777 and polls every 3 s until the code is read or the time is up, then broadcasts
 * "LOGINCODESERVICE" with the code ("" when none came) as "CodeResult".
 */
public class WicityLoginCodeService extends Service {
	Timer timer;
	TimerTask pollTask;
	ContentObserver smsObserver;
	/** Polls left before giving up. */
	long remainingSeconds = 60L;
	boolean codeReceived;
	String verifyCode;
	List smsList;
	final Handler handler = new LoginCodeResultHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		smsObserver = new SmsObserver(new LoginCodeSmsHandler(this));
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		new LoginCodeTimerStarter(this).run();
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}

	static void sendCodeResult(WicityLoginCodeService service, String code) {
		Intent intent = new Intent("LOGINCODESERVICE");
		intent.putExtra("CodeResult", code);
		service.sendBroadcast(intent);
		service.stopSelf();
	}
}
