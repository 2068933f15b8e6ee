package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeSetRefreshReceiver extends BroadcastReceiver {
	
	final HomeSetActivity activity;

	/**
	 * Instantiates a new home set refresh receiver.
	 * 
	 * @param homeSetActivity the home set activity
	 */
	HomeSetRefreshReceiver(HomeSetActivity homeSetActivity){
		this.activity = homeSetActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.downExit();
	}
}
