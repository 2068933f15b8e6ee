package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

/**
 * Back closes the sent message; the right button has no action here.
 */
final class DetailBarListener implements ActionBarView.BtnOnclickExcutor {
	final Message2DetailActivity activity;

	DetailBarListener(Message2DetailActivity activity) {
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
