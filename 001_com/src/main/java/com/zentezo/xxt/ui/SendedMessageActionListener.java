/*
 * Action-bar callbacks for the sent-messages screen: back uses onBackPressed, and the right button
 * has no action.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class SendedMessageActionListener implements ActionBarView.BtnOnclickExcutor {

	final SendedMessageActivity activity;

	SendedMessageActionListener(SendedMessageActivity activity) {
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
