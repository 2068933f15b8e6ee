/*
 * Broadcast receiver that marks a message read in the received list. On the READ_MESSAGE action it
 * finds the first adapter message whose id matches the messageId extra, ignoring case, and sets
 * its status to 1. It then decrements SessionManager.listenerType and refreshes the list.
 */
package com.zentezo.xxt.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.module.RecMessageModel;

import java.util.List;

class ReceivedMessageReadReceiver extends BroadcastReceiver {

	final ReceivedMessageActivity activity;

	ReceivedMessageReadReceiver(ReceivedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("org.elderen.client.cqxxt.READ_MESSAGE".equals(intent.getAction())) {
			String messageId = intent.getStringExtra("messageId");
			List<RecMessageModel> msgs = activity.adapter.getMessages();
			int length = msgs.size();
			for (int i = 0; i < length; i++) {
				if (msgs.get(i).getMessageId().equalsIgnoreCase(messageId)) {
					msgs.get(i).setMessageStatus(1);
					break;
				}
			}
			SessionManager.listenerType--;
			activity.adapter.notifyDataSetChanged();
		}
	}
}
