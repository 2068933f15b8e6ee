/*
 * Load callbacks for the app-message list. The view's static helpers show the loading dialog on
 * start and hide it on error or completion. A completed load hands its parsed list to
 * setUserMessage, and cancelling changes nothing here.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class UserMessageLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final MesActivityUserMessageView userMessageView;

	UserMessageLoadListener(MesActivityUserMessageView userMessageView) {
		this.userMessageView = userMessageView;
	}

	@Override
	public final void OnCancel() {

	}

	@Override
	public final void OnError(String arg0) {
		MesActivityUserMessageView.dismissLoadingDialog(userMessageView);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void OnPaserComplete(Object arg0) {
		// An unchecked cast; a null payload passes through as a null list to setUserMessage.
		List<UserMessage> units = (List<UserMessage>) arg0;
		// The dialog is hidden before the list is applied, so it closes even if setUserMessage
		// throws.
		MesActivityUserMessageView.dismissLoadingDialog(userMessageView);

		userMessageView.setUserMessage(units);

	}

	@Override
	public final void OnStart() {
		MesActivityUserMessageView.showLoadingDialog(userMessageView);
	}

}
