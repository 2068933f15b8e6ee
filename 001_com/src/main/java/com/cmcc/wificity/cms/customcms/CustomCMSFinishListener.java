/*
 * Back-button click handler that ends the list activity by calling finish on the instance passed
 * to its constructor.
 */
package com.cmcc.wificity.cms.customcms;

import android.view.View;

/**
 * 返回按钮监听器
 * 
 * @ClassName: CustomCMSFinishListener
 */
final class CustomCMSFinishListener implements View.OnClickListener {
	final CustomCMSActivity activity;

	CustomCMSFinishListener(CustomCMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
