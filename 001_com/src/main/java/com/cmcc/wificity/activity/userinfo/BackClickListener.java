package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.view.View;

/** The back button of the favourites and logistics screens. */
final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
