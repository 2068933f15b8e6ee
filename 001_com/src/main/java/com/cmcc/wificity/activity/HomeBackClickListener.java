package com.cmcc.wificity.activity;

import android.view.View;

/** The category screen's back button. */
final class HomeBackClickListener implements View.OnClickListener {
	final HomeCategoryActivity activity;

	HomeBackClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
