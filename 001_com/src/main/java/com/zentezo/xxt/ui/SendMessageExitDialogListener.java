/*
 * Dialog button handler for leaving the compose screen. It empties the shared DataStore.contacts
 * selection before going back, so the chosen recipients do not carry over.
 */
package com.zentezo.xxt.ui;

import android.content.DialogInterface;

import com.zentezo.xxt.core.DataStore;

class SendMessageExitDialogListener implements DialogInterface.OnClickListener {
	
	final SendMessageActivity activity;
	
	SendMessageExitDialogListener(SendMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DataStore.contacts.clear();
		activity.onBackPressed();

	}
}
