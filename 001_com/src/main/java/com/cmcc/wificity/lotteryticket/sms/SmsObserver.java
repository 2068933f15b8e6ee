/*
 * Sends a message with what = 1 to the handler it was built with on every content change it
 * observes; that handler also runs these callbacks.
 */
package com.cmcc.wificity.lotteryticket.sms;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

/**
 * SmsObserver 短信监听器
 */
public final class SmsObserver extends ContentObserver {

	private Handler handler;
	
	public SmsObserver(Handler handler) {
		super(handler);
		this.handler = handler;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Message msg = new Message();
		msg.what = 1;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}
	
}
