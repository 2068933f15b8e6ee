package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class WicityIndexHandler extends Handler {
	
	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index handler.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexHandler(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.setRemindStaion();
		}
	}

}
