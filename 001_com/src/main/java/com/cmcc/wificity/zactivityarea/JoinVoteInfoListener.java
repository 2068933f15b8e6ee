/*
 * Loads an existing entry's vote info for AAVoteJoinActivity and pre-fills its form. The request
 * is wrapped in the activity's loading dialog.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.AADetailVoteInfoBean;

final class JoinVoteInfoListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AAVoteJoinActivity activity;

	JoinVoteInfoListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		// A transport error toasts, unlike a bad parsed result below, which shows nothing.
		NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		AADetailVoteInfoBean voteInfoBean = (AADetailVoteInfoBean) result;
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		// The form is filled only when the bean is non-null and its return code is "000000". Any
		// other result leaves the form as it was, with no message.
		if ((voteInfoBean != null)
				&& ("000000".equals(voteInfoBean.getReturnCode())))
			this.activity.fillFormFromBean(voteInfoBean);
	}

	@Override
	public final void OnStart() {
		AAVoteJoinActivity.showLoadingDialog(this.activity);
	}
}
