/*
 * Fetches the school list for AAVoteJoinActivity and stores it in the activity's schools field. It
 * then opens the school chooser, with the request wrapped in the loading dialog.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class SchoolListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AAVoteJoinActivity activity;

	SchoolListLoadListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		NewToast.makeToast(
				this.activity.context, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		List list = (List) result;
		AAVoteJoinActivity.dismissLoadingDialog(this.activity);
		// This must run before showSchoolDialog, because SchoolPickListener later indexes this
		// same field. The list is stored even when null.
		this.activity.schools = list;
		this.activity.showSchoolDialog();
	}

	@Override
	public final void OnStart() {
		AAVoteJoinActivity.showLoadingDialog(this.activity);
	}
}
