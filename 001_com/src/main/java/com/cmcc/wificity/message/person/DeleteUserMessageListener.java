/*
 * Confirm handler for deleting an application message. It passes the message's news id, app id and
 * message type to the view's deleteMessages, which does the deletion, and ignores the dialog and
 * the button pressed.
 */
package com.cmcc.wificity.message.person;

import android.content.DialogInterface;

final class DeleteUserMessageListener implements DialogInterface.OnClickListener {

	final MesActivityUserMessageView userMessageView;
	private final UserMessage message;

	DeleteUserMessageListener(MesActivityUserMessageView userMessageView, UserMessage message) {
		this.userMessageView = userMessageView;
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		userMessageView.deleteMessages(message.getNews_id(), message.getApp_id(), 
				message.getMsh_type());
	}

}
