package com.cmcc.wificity.newspapers;

import android.view.View;

/** "Done": the changes are already stored; closes the editor. */
final class NewsCategoryDoneListener implements View.OnClickListener {
	private final NewsCategoryActivity activity;

	NewsCategoryDoneListener(NewsCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
