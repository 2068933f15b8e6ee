/*
 * Action-bar callbacks for the received-messages screen: back goes through onBackPressed, and the
 * right button is a no-op.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class ReceivedMessageActionListener implements ActionBarView.BtnOnclickExcutor {

	final ReceivedMessageActivity activity;

	ReceivedMessageActionListener(ReceivedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onBackClick() {
		activity.onBackPressed();
	}
}
