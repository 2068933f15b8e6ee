package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class CommonDetailCloseClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity activity;

	CommonDetailCloseClickListener(BBSCommonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the detail screen only; nothing is saved or confirmed first.
		activity.finish();
	}
}
