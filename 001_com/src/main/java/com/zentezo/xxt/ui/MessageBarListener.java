package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

/**
 * Back closes the message; the right button has no action here.
 */
final class MessageBarListener implements ActionBarView.BtnOnclickExcutor {
	final MessageDetailActivity activity;

	MessageBarListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onBackClick() {
		activity.finish();
	}
}
