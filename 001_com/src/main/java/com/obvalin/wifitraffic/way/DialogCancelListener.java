package com.obvalin.wifitraffic.way;

import android.app.Dialog;
import android.view.View;

/** Closes the delete prompt and keeps the collected crossings. */
class DialogCancelListener implements View.OnClickListener {
	private final MyCollectActivity activity;
	private final Dialog dialog;

	DialogCancelListener(MyCollectActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
