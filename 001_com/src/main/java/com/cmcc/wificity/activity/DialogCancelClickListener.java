package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/** Cancel of the category screen's retry dialog: closes the dialog. */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final HomeCategoryActivity activity;

	DialogCancelClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
