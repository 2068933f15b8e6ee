package com.cmcc.wificity.activity;

import android.view.View;

/** The search screen's back button (its onDestroy keeps the changes). */
final class SearchBackListener implements View.OnClickListener {
	final CollectSearchActivity activity;

	SearchBackListener(CollectSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
