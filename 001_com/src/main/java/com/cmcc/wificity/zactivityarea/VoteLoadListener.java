/*
 * Handles the result of a vote request for AAVoteActivity. On a "000000" return code, it updates
 * the vote count shown and resets AADetailActivity.isListLoaded. Any other result only produces a
 * toast.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.VoteBean;

final class VoteLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AAVoteActivity activity;

	VoteLoadListener(AAVoteActivity activity) {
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
		VoteBean voteBean = (VoteBean) result;
		AAVoteActivity.dismissProgress(this.activity);
		if (voteBean != null){
			if ("000000".equals(voteBean.getReturnCode())) {
				// The count view shows voteCount in decimal, so 15 becomes "15".
				this.activity.countView.setText(new StringBuilder(
						String.valueOf(voteBean.getVoteCount())).toString());
				// The shared static list flag is set to false so the cleared state is visible
				// across the activities that read it.
				AADetailActivity.isListLoaded = false;
				// The text comes from String.valueOf(btnName), so a null btnName shows as "null".
				NewToast.makeToast(this.activity.context,
						new StringBuilder(
								String.valueOf(this.activity.btnName)).append(
								"").toString(), NewToast.SHOWTIME).show();
				return;
			}
			// The errorMsg is concatenated, so a null message appears as the text "null".
			NewToast.makeToast(
					this.activity.context,
					""
							+ voteBean.getErrorMsg(),
					NewToast.SHOWTIME).show();
			return;
		}
		NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME)
				.show();
	}

	@Override
	public final void OnStart() {
		AAVoteActivity.showProgress(this.activity);
	}
}
