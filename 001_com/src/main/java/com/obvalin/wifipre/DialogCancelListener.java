/*
 * When the locating dialog is cancelled, raises the activity's flag so MainHandler skips map setup
 * on the next location success.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MainHandler handler;
	DialogCancelListener(MainHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		handler.activity.locationCancelled = true;
	}

}
