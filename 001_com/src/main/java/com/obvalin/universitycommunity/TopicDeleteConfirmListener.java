/*
 * Confirm button of the delete dialog: asks the activity to delete the selected record, then
 * closes the dialog and the activity's popup.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

final class TopicDeleteConfirmListener implements DialogInterface.OnClickListener {
	final TopicDeleteClickListener owner;

	TopicDeleteConfirmListener(TopicDeleteClickListener listener) {
		super();
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.delete();

		dialog.dismiss();
		this.owner.owner.dismissPopup();
	}
}
