/*
 * Drives the comment list request for AADiscussActivity. It shows the progress dialog when the
 * request starts, and on completion or error it closes the dialog and ends the pull-to-refresh
 * before showing the list or a network error toast.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class DiscussWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADiscussActivity activity;

	DiscussWebLoadListener(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void OnPaserComplete(Object result) {
		List users = (List) result;
		activity.dismissProgress();
		activity.refreshView.finishRefresh();

		activity.showComments(users);
	}

	@Override
	public final void OnError(String source) {
		activity.dismissProgress();
		activity.refreshView.finishRefresh();
		NewToast.makeToast(activity.context, "网络异常", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnCancel() {
		// A cancel only closes the progress dialog.
		activity.dismissProgress();
	}
}
