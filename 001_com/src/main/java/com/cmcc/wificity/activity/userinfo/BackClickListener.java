package com.cmcc.wificity.activity.userinfo;

import android.view.View;

/** The favourites screen's back button. */
final class BackClickListener implements View.OnClickListener {
	final CollectListActivity activity;

	BackClickListener(CollectListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
