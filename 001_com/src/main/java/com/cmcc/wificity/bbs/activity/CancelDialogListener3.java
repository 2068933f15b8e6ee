package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class CancelDialogListener3 implements DialogInterface.OnClickListener {

	final DeleteCommentClickListener3 parent;

	CancelDialogListener3(DeleteCommentClickListener3 parent) {
		this.parent = parent;
	}

	/**
	 * Does nothing; the dialog dismisses itself after any button press.
	 */
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
