package com.cmcc.wificity.zactivityarea;

import android.view.View;

/** The detail screen's back button. */
final class BackListener implements View.OnClickListener {
	final AADetailActivity activity;

	BackListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
