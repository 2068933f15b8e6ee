/*
 * Receives broadcasts for the system-message view. A notification broadcast reloads the list. An
 * action_set_upview broadcast reloads the current user's messages from the database, but only when
 * the view's number is 1.
 */
package com.cmcc.wificity.message.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

import org.elderen.client.PushMessage;

final class PersonUpdateReceiver extends BroadcastReceiver {
	
	final MesActivityPersonView personView;
	
	PersonUpdateReceiver(MesActivityPersonView personView) {
		this.personView = personView;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("org.elderen.client.obvalin.SHOW_NOTIFICATION".equals(action)) {
			personView.refreshAdapter();
		} else if ("action_set_upview".equals(action)
				&& personView.number == 1) {
			// The user id is read fresh here, unlike MessageActivity.user_id, so a login since the
			// screen opened is picked up.
			String user_id = PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "");
			// With an adapter already present, its own list is refilled in place so
			// notifyDataSetChanged sees the change. A null query result leaves the list empty.
			if (personView.messageAdapter != null) {
				List<PushMessage> list = personView.messageDb.getMessagesForUser(user_id);
				personView.messages.clear();
				if (list != null)
					personView.messages.addAll(list);
				personView.messageAdapter.notifyDataSetChanged();
			} else {
				// Without an adapter, the list reference is replaced and refreshAdapter builds the
				// display.
				personView.messages = personView.messageDb.getMessagesForUser(user_id);
				personView.refreshAdapter();
			}
		}
	}

}
