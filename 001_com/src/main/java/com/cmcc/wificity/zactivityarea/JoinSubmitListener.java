/*
 * Reports the outcome of submitting AAVoteJoinActivity's form. The loading dialog is shown on
 * start and dismissed first in every other callback, then a toast is chosen from the
 * ResultHeadBean. Only a return code of "000000" resets AADetailActivity.isListLoaded and finishes
 * the activity; every other result leaves the form open for another try.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.StringUtil;

final class JoinSubmitListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AAVoteJoinActivity activity;

	JoinSubmitListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		NewToast.makeToast(this.activity.context, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ResultHeadBean resultHeadBean = (ResultHeadBean) result;
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		if (resultHeadBean != null) {
			// On "000000", the toast text depends on whether the activity's voteId is empty.
			if ("000000".equals(resultHeadBean.getReturnCode())) {
				if (StringUtil.isNullOrEmpty(this.activity.voteId))
					NewToast.makeToast(
							this.activity.context, "", NewToast.SHOWTIME)
							.show();
				else
					NewToast.makeToast(
							this.activity.context, "信息修改成功", NewToast.SHOWTIME)
							.show();
				// The static flag shared with AADetailActivity is set to false before this screen
				// closes.
				AADetailActivity.isListLoaded = false;
				this.activity.finish();
				return;
			}
			// A non-empty errorMsg from the server takes priority. Otherwise the fallback toast is
			// picked by voteId, and the form stays open.
			if (!StringUtil.isNullOrEmpty(resultHeadBean.getErrorMsg()))
				NewToast.makeToast(
						this.activity.context, resultHeadBean
								.getErrorMsg(), NewToast.SHOWTIME).show();
			else if (StringUtil.isNullOrEmpty(this.activity.voteId))
				NewToast.makeToast(
						this.activity.context, "", NewToast.SHOWTIME)
						.show();
			else
				NewToast.makeToast(
						this.activity.context, "", NewToast.SHOWTIME)
						.show();
			return;
		}
		// A null bean gets the same voteId-based fallback toast and also does not finish.
		if (StringUtil.isNullOrEmpty(this.activity.voteId))
			NewToast.makeToast(
					this.activity.context, "", NewToast.SHOWTIME)
					.show();
		else
			NewToast.makeToast(
					this.activity.context, "", NewToast.SHOWTIME)
					.show();
	}

	@Override
	public final void OnStart() {
		AAVoteJoinActivity.showLoadingDialog(this.activity);
	}
}
