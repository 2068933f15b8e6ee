/*
 * Handles the result of posting a comment from AAVoteActivity. On a "000000" return code, it
 * clears the reply state and the box, reloads comments and hides the keyboard. Otherwise it toasts
 * and keeps the typed text.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

final class VoteSubmitListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AAVoteActivity activity;

	VoteSubmitListener(AAVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AAVoteActivity.dismissProgress(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AAVoteActivity.dismissProgress(this.activity);
		NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ResultHeadBean resultHeadBean = (ResultHeadBean) result;
		AAVoteActivity.dismissProgress(this.activity);
		if ((resultHeadBean != null)
				&& ("000000".equals(resultHeadBean.getReturnCode()))) {
			NewToast.makeToast(
					this.activity.context, "", NewToast.SHOWTIME).show();
			// Both fields are cleared before setText, so InputWatcher's first test returns early
			// and the reply target does not carry over to the next comment.
			this.activity.lastComment = "";
			this.activity.replyCmtId = "";
			this.activity.commentEdit.setText(
					this.activity.lastComment);
			// Comments are reloaded only after the box is reset, and the keyboard is hidden last.
			this.activity.loadComments();
			AAVoteActivity.hideSoftInput(this.activity);
			return;
		}
		// A null bean or any other return code leaves the comment box and reply state untouched
		// for a retry.
		NewToast.makeToast(
				this.activity.context, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnStart() {
		AAVoteActivity.showProgress(this.activity);
	}
}
