/*
 * Turns the outcome of an ExpressLoadManager request into UI on the detail screen. OnStart opens a
 * cancelable loading dialog, and OnCancel, OnError and OnPaserComplete each dismiss it first. A
 * parsed result either shows its tracking entries through an ExpressTrackAdapter or raises a toast
 * with an error or a no-data message.
 */
package com.cmcc.wificity.express;

import android.app.ProgressDialog;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;

final class ExpressDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ExpressResult> {
	
	final ExpressDetailActivity activity;
	
	ExpressDetailLoadListener(ExpressDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void OnCancel() {
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void OnError(String msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
		NewToast.makeToast(activity.getApplicationContext(),msg, NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(ExpressResult data) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
		// A null result, an empty entry list and an error code without a mapped message all end in
		// the same "no data" toast.
		if (data != null) {
			final int errCode = data.errCode;
			// Any non-zero errCode is treated as failure even if data holds entries. The code is
			// looked up in ExpressErrorMessages, and an empty text falls back to the "no data"
			// toast.
			if (errCode != 0) {
				String is = ExpressErrorMessages.getErrorMessage(errCode);
				if (StringUtil.isEmpty(is)) {
					NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
				} else {
					NewToast.makeToast(activity.getApplicationContext(), is, NewToast.SHOWTIME).show();
				}
			} else {
				final List<ExpressEntry> expressList = data.data;
				if (expressList == null || expressList.size() == 0) {
					NewToast.makeToast(activity.getApplicationContext(),"暂无数据", NewToast.SHOWTIME).show();
					return;
				}
				// The adapter is built on the application context and on the parsed list itself,
				// so the list must not change after this point.
				ExpressTrackAdapter detailAdapter = new ExpressTrackAdapter(activity.getApplicationContext(), expressList);
				activity.resultListView.setAdapter(detailAdapter);
				// All entries arrive in one response, so the adapter is told there is no further
				// page to load.
				detailAdapter.setHasMoreData(false);
				activity.resultListView.setClickable(false);
				return;
			}
		} else {
			NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		// ProgressDialog.show already displays the dialog. Being cancelable, it can be dismissed
		// with the back key while the request is still running.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}
}
