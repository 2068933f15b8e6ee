/*
 * Action-bar callbacks for composing a message: back defers to the activity's isSaveDiaftMsg, and
 * the right button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class SendMessageActionListener implements ActionBarView.BtnOnclickExcutor {

	final SendMessageActivity activity;

	SendMessageActionListener(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onBackClick() {
		activity.isSaveDiaftMsg();
	}
}
