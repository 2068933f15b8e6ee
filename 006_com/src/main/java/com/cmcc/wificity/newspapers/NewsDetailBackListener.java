package com.cmcc.wificity.newspapers;

import android.view.View;

/** Closes the story. */
final class NewsDetailBackListener implements View.OnClickListener {
	private final NewCqNewsDetailActivity activity;

	NewsDetailBackListener(NewCqNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
