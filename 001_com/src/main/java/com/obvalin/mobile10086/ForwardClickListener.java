/*
 * Click handler that moves MainActivity's WebView one history entry forward, and does nothing when
 * there is no forward entry.
 */
package com.obvalin.mobile10086;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

	@Override
	public void onClick(View paramView) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}

	ForwardClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	final MainActivity activity;

}
