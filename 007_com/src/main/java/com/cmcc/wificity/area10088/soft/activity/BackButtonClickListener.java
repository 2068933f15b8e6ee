package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** The head bar's back button: as the back key while the page has history, else out of the screen. */
final class BackButtonClickListener implements View.OnClickListener {
	private final BrowserWapActivity activity;

	BackButtonClickListener(BrowserWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.pendingAction = new BackKeyTask(activity);
			if (!activity.isInIMPage()) {
				activity.pendingAction.run();
			}
		} else {
			activity.finish();
		}
	}
}
