/*
 * Click handler that moves MainActivity's WebView one history entry back, and does nothing when
 * there is no earlier page.
 */
package com.obvalin.mobile10086;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {

	PreviousClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	final MainActivity activity;

	@Override
	public void onClick(View paramView) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}
}
