/*
 * Passes unread message counts from two notification broadcasts to the index screen's message
 * icon.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WicityIndexUnreadReceiver extends BroadcastReceiver {
	
	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index unread receiver.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexUnreadReceiver(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Other actions are ignored; for the two handled actions, a missing "UnReadCount" extra is
		// read as 0.
		if ("org.elderen.client.obvalin.SHOW_NOTIFICATION".equals(action) || "org.elderen.client.obvalin.READ_MESSAGE".equals(action)) {
			int unreadNum = intent.getIntExtra("UnReadCount", 0);
			activity.updateMessageIcon(context, unreadNum);
		}
	}

}
