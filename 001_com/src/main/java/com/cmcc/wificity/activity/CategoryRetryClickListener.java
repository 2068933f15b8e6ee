package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/** The category screen's retry: asks for the columns again. */
final class CategoryRetryClickListener implements DialogInterface.OnClickListener {
	final HomeCategoryActivity activity;

	CategoryRetryClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.categoryManager.startManager();
	}
}
