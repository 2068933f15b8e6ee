/*
 * Feeds AADetailActivity the description bean from one web load. The activity's progress dialog is
 * shown on start and dismissed first in every other callback. Unlike the list listeners, it never
 * touches a refresh view.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.ActivityDescBean;

final class ActivityDescLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final AADetailActivity activity;

	ActivityDescLoadListener(AADetailActivity activityDetailActivity) {
		activity = activityDetailActivity;
	}

	@Override
	public final void OnCancel() {
		AADetailActivity.dismissProgressDialog(this.activity);
	}

	@Override
	public final void OnError(String message) {
		AADetailActivity.dismissProgressDialog(this.activity);
		// Errors end with a toast built from the activity's stored context; nothing is bound.
		NewToast.makeToast(this.activity.activityContext, "", NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(Object result) {
		ActivityDescBean activityDescBean = (ActivityDescBean) result;
		AADetailActivity.dismissProgressDialog(this.activity);
		// A null bean is dropped after the dialog closes, so bindDescription only ever receives a
		// non-null ActivityDescBean.
		if (activityDescBean != null)
			this.activity.bindDescription(activityDescBean);
	}

	@Override
	public final void OnStart() {
		AADetailActivity.showProgressDialog(this.activity);
	}
}
