/*
 * Confirm handler for deleting one system push message. It deletes the message from the database,
 * removes it from the view's list by message id, sends the read-state broadcast and refreshes the
 * list.
 */
package com.cmcc.wificity.message.person;

import android.content.DialogInterface;

import org.elderen.client.PushMessage;

final class DeleteMessageListener implements DialogInterface.OnClickListener {

	final MesActivityPersonView personView;
	private final PushMessage message;

	DeleteMessageListener(MesActivityPersonView personView, PushMessage message) {
		this.personView = personView;
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		personView.messageDb.delete(message);
		String msgId = message.getMsgId();
		personView.deleteMessages(msgId);
		// If the view's list holds exactly one message at this point, the shared static allChecked
		// flag is set to true.
		if (personView.messages != null && personView.messages.size() == 1)
			MesActivityPersonView.allChecked = true;
		
		personView.sendReadBroadcast();
		personView.refreshAdapter();
	}

}
