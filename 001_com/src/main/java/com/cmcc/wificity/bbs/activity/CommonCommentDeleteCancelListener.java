package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

final class CommonCommentDeleteCancelListener implements DialogInterface.OnClickListener {

	final CommonCommentDeleteClickListener parent;

	CommonCommentDeleteCancelListener(CommonCommentDeleteClickListener parent) {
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
