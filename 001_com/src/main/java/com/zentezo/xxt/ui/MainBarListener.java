package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

/**
 * Back leaves the account screen; the login button checks the host login again.
 */
final class MainBarListener implements ActionBarView.BtnOnclickExcutor {
	final MainActivity activity;

	MainBarListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackClick() {
		activity.finish();
	}

	@Override
	public void onRightClick() {
		activity.checkLogin();
	}
}
