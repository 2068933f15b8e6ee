/*
 * Callbacks for the window list shown in ViolationWindowDetailActivity. Progress is shown on start
 * and hidden on every other callback, and errors and cancels show no message.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.util.ArrayList;
import java.util.List;

final class ViolationWindowDetailDataListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ViolationWindowDetailActivity activity;
	
	ViolationWindowDetailDataListener(
			ViolationWindowDetailActivity windowDetailActivity) {
		activity = windowDetailActivity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError(String retCode) {
		activity.dismissProgress();
	}

	@Override
	@SuppressWarnings("unchecked")
    public final void OnPaserComplete(Object resultObj) {
		List<ViolationWinDetailBean> windowList = (List<ViolationWinDetailBean>) resultObj;
		activity.dismissProgress();
		// A non-empty result becomes violationList, shows the list and hides the empty view. The
		// new WinDetailAdapter is stored on the activity, and the row map and navigation handlers
		// read the activity through that adapter.
		if (windowList != null && windowList.size() > 0) {
			activity.violationList = windowList;
			activity.listView.setVisibility(View.VISIBLE);
			activity.noDataView.setVisibility(View.GONE);
			activity.adapter = activity.new WinDetailAdapter(activity.context, windowList);
			activity.listView.setAdapter(activity.adapter);
		} else {
			// A null or empty result resets violationList to an empty list rather than leaving the
			// previous windows. The list view is hidden and its old adapter is left in place.
			activity.violationList = new ArrayList<ViolationWinDetailBean>();
			activity.listView.setVisibility(View.GONE);
			activity.noDataView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
