/*
 * Handles the server reply to a posted comment on AADetailActivity. On success it clears the reply
 * state, empties the input, reloads the comments and hides the keyboard. Any other reply, null
 * included, shows a failure toast, and the typed text and reply target are kept.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

/**
 * Handles the result of posting a comment. Every completion path calls dismissProgressDialog, matching the
 * showProgressDialog call in OnStart.
 */
final class CommentPostListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	CommentPostListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}

	@Override
	public void OnPaserComplete(Object object) {
		ResultHeadBean headBean = (ResultHeadBean) object;
		AADetailActivity.dismissProgressDialog(this.activity);

		// "000000" is the server's success return code
		if (headBean != null && "000000".equals(headBean.getReturnCode())) {
			NewToast.makeToast(this.activity.activityContext, "评论成功!", NewToast.SHOWTIME)
					.show();
			// Clearing both fields drops the reply prefix and the target id that
			// ReplyTargetCallback set, so the next comment starts without them.
			this.activity.lastCmtText = "";
			this.activity.replyCmtId = "";
			// setText fires ReplyTextWatcher, but lastCmtText is already empty at this point, so
			// its reset check fails and it does nothing.
			this.activity.commentInput.setText(this.activity.lastCmtText);
			this.activity.reloadCommentList();
			AADetailActivity.hideSoftInput(this.activity);
		} else {
			NewToast.makeToast(this.activity.activityContext, "评论失败!", NewToast.SHOWTIME)
					.show();
		}
	}

	@Override
	public void OnError(String error) {
		AADetailActivity.dismissProgressDialog(this.activity);
		NewToast.makeToast(this.activity.activityContext, "网络异常", NewToast.SHOWTIME).show();
	}

	@Override
	public void OnCancel() {
		AADetailActivity.dismissProgressDialog(this.activity);
	}
}
