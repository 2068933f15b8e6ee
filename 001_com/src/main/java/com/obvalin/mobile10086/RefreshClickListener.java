/*
 * Click handler that reloads the page currently shown in MainActivity's WebView.
 */
package com.obvalin.mobile10086;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	RefreshClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	final MainActivity activity;

	@Override
	public void onClick(View paramView) {
		activity.webView.reload();
	}
}
