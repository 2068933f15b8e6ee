/*
 * Click handler that loads MainActivity.homeUrl when clicked, so it picks up the wx_code address
 * built in onCreate.
 */
package com.obvalin.mobile10086;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {

	HomeClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}


	final MainActivity activity;

	@Override
	public void onClick(View paramView) {
		activity.webView.loadUrl(MainActivity.homeUrl);
	}



}
