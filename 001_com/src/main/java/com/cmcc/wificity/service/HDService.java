package com.cmcc.wificity.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryAd;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryAdListBean;
import com.cmcc.wificity.lotteryticket.ticket.manager.LotteryAdManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * Started by the lottery's splash, stopped by its main screen: fetches the lottery's ad, keeps the
 * first one for the next splash (none clears it) and tells the main screen with CPT_AD_FINISH.
 */
public class HDService extends Service {

	private LotteryAdManager manager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The ad list's usual query; no caller names the lottery's ad slot, so the code is left empty.
		manager = new LotteryAdManager(this, IPUtils.lottery_ad_url + "?accessType=01&appid=" + BaseResqustURL.CPTAppId + "&code=");
		manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<LotteryAd>() {
			public void OnStart() {
			}

			public void OnCancel() {
			}

			public void OnError(String message) {
			}

			public void OnPaserComplete(LotteryAd result) {
				LotteryAdListBean ad = result.getList() != null ? result.getList().get(0) : null;
				PreferenceUtils prefs = PreferenceUtils.getInstance();
				prefs.SetSettingString(BaseResqustURL.AD_IMG, ad != null ? ad.getImg() : "");
				prefs.SetSettingString(BaseResqustURL.AD_ONLINE_TIME, ad != null ? ad.getOnline_time() : "");
				prefs.SetSettingString(BaseResqustURL.AD_OFFLINE_TIME, ad != null ? ad.getOffline_time() : "");
				prefs.SetSettingString(BaseResqustURL.AD_TIME, ad != null ? ad.getTime() : "");
				sendBroadcast(new Intent("CPT_AD_FINISH"), "com.cmcc.wificity.permission.LOTTERY_NOTICE");
			}
		});
		manager.startManager();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (manager != null) {
			manager.cancel();
		}
		super.onDestroy();
	}
}
