/*
 * Forwards clicks on the top-right button to MessageActivity.editMessage, which either turns edit
 * mode on or toggles select-all.
 */
package com.cmcc.wificity.message.person;

import android.view.View;

/**
 * 编辑按钮逻辑实现
 *
 */
final class EditClickListener implements View.OnClickListener {

	final MessageActivity activity;

	EditClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.editMessage();
	}
}
