/*
 * Sends the user from the launch screen to the home screen on any click, through
 * jumpToHomeActivity.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

/**
 * 加载页跳转逻辑
 *
 */
final class LaunchClickListener implements View.OnClickListener {
	
	final LauchActivity activity;

	LaunchClickListener(LauchActivity launchActivity) {
		
		this.activity = launchActivity;
	}

	@Override public void onClick(View v) {
		
		activity.jumpToHomeActivity();
	}
}
