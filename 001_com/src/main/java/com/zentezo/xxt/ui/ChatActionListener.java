/*
 * Action-bar callbacks for the chat screen: the back button finishes ChatActivity, and the right
 * button does nothing.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class ChatActionListener implements ActionBarView.BtnOnclickExcutor {

	final ChatActivity activity;

	ChatActionListener(ChatActivity activity) {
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
