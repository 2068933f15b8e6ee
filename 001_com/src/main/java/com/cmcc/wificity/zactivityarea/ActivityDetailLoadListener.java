/*
 * Follows the same dialog pattern as the description listener for the detail request. The parsed
 * ActivityDetailBean is handed to bindDetailInfo once the dialog has been dismissed.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;

final class ActivityDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	ActivityDetailLoadListener(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		AADetailActivity.dismissProgressDialog(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AADetailActivity.dismissProgressDialog(this.activity);
		// On error, no bean is bound and a toast is shown through the activity's context.
		NewToast.makeToast(this.activity.activityContext, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ActivityDetailBean activityDetailBean = (ActivityDetailBean) result;
		AADetailActivity.dismissProgressDialog(this.activity);
		// There is no null check here, so a null result is passed unchanged to bindDetailInfo.
		this.activity.bindDetailInfo(activityDetailBean);
	}

	@Override
	public final void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}
}
