/*
 * Forwards label-change broadcasts to the settings screen, which shows the label item carried in
 * the intent.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.utils.MessageLbNetUtil;

final class HomeSetLabelReceiver extends BroadcastReceiver {
	
	final HomeSetActivity activity;

	/**
	 * Instantiates a new home set label receiver.
	 * 
	 * @param homeSetActivity the home set activity
	 */
	HomeSetLabelReceiver(HomeSetActivity homeSetActivity){
		this.activity = homeSetActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String catalogId = intent.getStringExtra("id");
		// Only the label-change action does anything; the start action and every other action fall
		// through with no effect.
		if ("intent_notify_label_change".equals(action)) {
			// The item travels as a Serializable extra under "lableitem" and is handed over as
			// read, which is null when the extra is absent.
			MessageLbNetUtil.LableItem item = (MessageLbNetUtil.LableItem) intent.getSerializableExtra("lableitem");
			activity.showLabel(item);

		} else if ("intent_notify_label_start".equals(action)) {

		}
	}
}
