/*
 * Handler that moves the advert pager to the page in msg.what and redraws the page indicator,
 * shifting the index when the looping layout is in use.
 */
package com.cmcc.wificity.views;

import android.os.Handler;
import android.os.Message;

/**
 * 匿名内部类的外部类声明
 */
final class AdvertLoopHandler extends Handler{
	final AdvertLoopView advertLoopView;
	AdvertLoopHandler(AdvertLoopView advertLoopView) {
		this.advertLoopView = advertLoopView;
	}
	@Override
	public final void handleMessage(Message msg) {
		advertLoopView.mViewPager.setCurrentItem(msg.what);
		// With more than two entries in allItems, real adverts sit at pager positions 1 to
		// mAdList.size(), so position 3 maps to indicator index 2.
		if (advertLoopView.allItems.size() > 2) {
			advertLoopView.generatePageControl(msg.what - 1);
		} else {
			advertLoopView.generatePageControl(msg.what);
		}
	};
}
