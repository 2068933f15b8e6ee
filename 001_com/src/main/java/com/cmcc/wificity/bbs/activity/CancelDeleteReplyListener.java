/*
 * Handles the cancel button of the reply-delete confirmation dialog by doing nothing, so pressing
 * it only closes the dialog.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class CancelDeleteReplyListener implements DialogInterface.OnClickListener {

	final DeleteReplyClickListener parent;

	CancelDeleteReplyListener(DeleteReplyClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
