/*
 * Success-dialog button handler, reached through the owning SendMessageHandler. It starts
 * SendedMessageActivity and finishes the compose screen, so going back does not return to it.
 */
package com.zentezo.xxt.ui;

import android.content.DialogInterface;
import android.content.Intent;

class SendMessageSuccessDialogListener implements DialogInterface.OnClickListener {
	
	final SendMessageHandler handler;
	
	SendMessageSuccessDialogListener(SendMessageHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, SendedMessageActivity.class);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
}
