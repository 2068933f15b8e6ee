/*
 * A broadcast receiver for the app-message view. onReceive reads the intent action and compares it
 * with the notification and action_set_upview strings, but changes no view state in any case.
 */
package com.cmcc.wificity.message.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserMessageReceiver extends BroadcastReceiver {

	final MesActivityUserMessageView userMessageView;

	UserMessageReceiver(MesActivityUserMessageView userMessageView) {
		this.userMessageView = userMessageView;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!"org.elderen.client.obvalin.SHOW_NOTIFICATION".equals(action)) {
			"action_set_upview".equals(action);
		}
	}
}
