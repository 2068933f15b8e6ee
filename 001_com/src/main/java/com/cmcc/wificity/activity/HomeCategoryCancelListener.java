package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/** The retry dialog's cancel button: closes the dialog. */
final class HomeCategoryCancelListener implements DialogInterface.OnClickListener {
	final HomeCategoryActivity1 activity;

	HomeCategoryCancelListener(HomeCategoryActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
