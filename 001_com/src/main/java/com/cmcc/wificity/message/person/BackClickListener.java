/*
 * Closes the message screen when the back button is clicked, by finishing the activity passed in
 * at construction.
 */
package com.cmcc.wificity.message.person;

import android.view.View;

/**
 * 返回按钮逻辑实现
 *
 */
final class BackClickListener implements View.OnClickListener {

	final MessageActivity activity;

	BackClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
