/*
 * Click handler that closes the details screen by finishing the activity it was built with,
 * whatever view was clicked.
 */
package com.cmcc.wificity.cms.customcms;

import android.view.View;

/**
 * 关闭机构详情监听器
 */
final class CustomCMSDetailsCloseListener implements View.OnClickListener {
	final CustomCMSDetailsActivity activity;

	CustomCMSDetailsCloseListener(CustomCMSDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
