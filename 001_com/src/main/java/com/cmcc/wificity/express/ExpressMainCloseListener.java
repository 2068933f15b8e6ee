/*
 * Click listener that finishes the courier main activity it was given, closing that screen.
 */
package com.cmcc.wificity.express;

import android.view.View;

/**
 * 关闭侦听
 */
final class ExpressMainCloseListener implements View.OnClickListener {

	final ExpressMainActivity activity;

	ExpressMainCloseListener(ExpressMainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
