/*
 * Back action that finishes just the Activity given at construction; it does not read the title
 * view it holds.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.view.View;

final class ZhiFuBackClickListener implements
		android.view.View.OnClickListener {
	final ZhiFuTitleView titleView ;
	private final Activity activity;

	ZhiFuBackClickListener(ZhiFuTitleView zhiFuTitleView,Activity activity) {
		this.titleView = zhiFuTitleView;
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
