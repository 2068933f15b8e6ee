/*
 * Timer step for banner auto-scroll, the same as BannerScrollTask: advances bannerIndex, wraps it
 * and posts a what-1 message to bannerHandler.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Message;

import java.util.TimerTask;

final class BannerScrollTimerTask extends TimerTask {
	final BBSCategoryListActivityForLottery activity;

	BannerScrollTimerTask(BBSCategoryListActivityForLottery activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bannerIndex++;
		// With 3 banners the index runs 0, 1, 2, 0; bannerList must be non-null.
		if (activity.bannerIndex == activity.bannerList.size()) {
			activity.bannerIndex = 0;
		}
		Message msg = new Message();
		msg.what = 1;
		activity.bannerHandler.sendMessage(msg);
	}
}
