package com.cmcc.wificity.newspapers;

import android.view.View;

/** Closes the category editor. */
final class NewsCategoryBackListener implements View.OnClickListener {
	private final NewsCategoryActivity activity;

	NewsCategoryBackListener(NewsCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
