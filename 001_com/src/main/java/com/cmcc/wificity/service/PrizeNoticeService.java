package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.afinal.FinalHttp;

/**
 * Started by the lottery plug-in for a user with a phone number: asks the lottery service for
 * the user's winning notices; {@link PrizeNoticeCallback} broadcasts them.
 */
public class PrizeNoticeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		new FinalHttp().get(IPUtils.lottery_prizenotice + "?phone=" + phone, new PrizeNoticeCallback(this));
		return START_NOT_STICKY;
	}
}
