/*
 * Handles the cinema detail request from start to end. It shows loading at start and hides it on
 * every outcome. On success it stores the parsed bean on the activity, fills its detail views and
 * rebuilds the date tabs; failures and other result codes show a message dialog.
 */
package com.cmcc.wificity.movie.activity;

import android.util.Log;

import com.cmcc.wificity.movie.bean.CinemaDetailBean;
import com.cmcc.wificity.movie.parser.ResponseListener;
import com.cmcc.wificity.movie.view.MessageDialog;

final class CinemaDetailRequestCallback implements ResponseListener {
	final CinemaDetailActivity activity;

	CinemaDetailRequestCallback(CinemaDetailActivity activity) {
		this.activity = activity;
	}

	public final void onRequestStart() {
		activity.showLoading();
	}

	public final void onRequestSuccess(Object paramObject) {
		CinemaDetailBean cinemadetailbean = (CinemaDetailBean) paramObject;
		Log.d(CinemaDetailActivity.TAG, "OnPaserComplete");
		// Loading is hidden before the null checks so it goes away even when the result is
		// dropped.
		activity.dismissLoading();
		if (activity.getActivity() == null) {
			return;
		}
		if (cinemadetailbean == null) {
			return;
		}
		// Only the code "000000" stores the bean; fillDetailViews runs before refreshDates, and
		// both read detailBean.
		if (cinemadetailbean.code.equals("000000")) {
			activity.detailBean = cinemadetailbean;
			CinemaDetailActivity.fillDetailViews(activity, activity.detailBean);
			activity.refreshDates(activity.detailBean);
		} else {
			MessageDialog.build(activity.getActivity(), activity.getString(2131230826)).show();
		}
	}

	public final void onRequestFailure(String paramString) {
		activity.dismissLoading();
		if (activity.getActivity() == null) {
			return;
		}
		MessageDialog.build(activity.getActivity(), activity.getString(2131230827)).show();
	}

	public final void onRequestEnd() {
		activity.dismissLoading();
	}
}
