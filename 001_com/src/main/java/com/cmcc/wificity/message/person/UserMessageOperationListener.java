/*
 * Handles the server reply to an app-message operation, such as delete or mark read. The loading
 * dialog is shown on start and hidden on error or completion. Only a reply whose flag is "1"
 * leaves edit mode and reloads the list; any other reply shows a failure toast.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class UserMessageOperationListener implements AbstractWebLoadManager.OnWebLoadListener {

	final MesActivityUserMessageView userMessageView;

	UserMessageOperationListener(MesActivityUserMessageView userMessageView) {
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
	public final void OnPaserComplete(Object arg0) {

		FlagMessageResult result = (FlagMessageResult) arg0;
		MesActivityUserMessageView.dismissLoadingDialog(userMessageView);
		// A null result, or any flag other than "1", counts as failure, and edit mode stays on so
		// the user can try again.
		if (result != null && result.flag.equals("1")) {
			// Edit mode is exited before reloading, so the reloaded list is shown without
			// selection checkboxes.
			MesActivityUserMessageView.exitEditMode(userMessageView);
			userMessageView.reloadMessages();
		} else {
			NewToast.makeToast(userMessageView.context, "操作失败", NewToast.SHOWTIME)
					.show();
		}

	}

	@Override
	public final void OnStart() {
		MesActivityUserMessageView.showLoadingDialog(userMessageView);
	}

}
