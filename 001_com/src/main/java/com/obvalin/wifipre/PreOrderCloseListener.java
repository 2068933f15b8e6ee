/*
 * Closes PreOrderActivity with finish() when its view is clicked.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 关闭页面事件监听器
 * 
 */
final class PreOrderCloseListener implements View.OnClickListener {

	final PreOrderActivity activity;

	PreOrderCloseListener(PreOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
