/*
 * Cancel button of the delete confirmation: closes the dialog, then reaches the activity through
 * the owning TopicDeleteClickListener to close its popup.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class TopicDeleteCancelListener implements DialogInterface.OnClickListener {
	final TopicDeleteClickListener owner;

	TopicDeleteCancelListener(TopicDeleteClickListener listener) {
		super();
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.owner.dismissPopup();
	}
}
