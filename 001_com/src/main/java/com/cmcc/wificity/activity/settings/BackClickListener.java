package com.cmcc.wificity.activity.settings;

import android.view.View;

/** Back button of the about screen. */
final class BackClickListener implements View.OnClickListener {

	final AboutActivity activity;

	BackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
