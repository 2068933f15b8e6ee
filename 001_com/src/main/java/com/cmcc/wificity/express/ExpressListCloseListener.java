/*
 * Click listener that finishes the courier list activity it was given, closing that screen.
 */
package com.cmcc.wificity.express;

import android.view.View;

/**
 * 关闭侦听
 */
final class ExpressListCloseListener implements View.OnClickListener {

	final ExpressListActivity activity;

	ExpressListCloseListener(ExpressListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
