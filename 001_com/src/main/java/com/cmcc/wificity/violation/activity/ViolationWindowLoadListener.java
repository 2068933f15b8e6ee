/*
 * Callbacks for the window list of ViolationWindowActivity. Progress is shown on start and hidden
 * on cancel, error and completion, and errors leave the views as they were.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;

import java.util.List;

final class ViolationWindowLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ViolationWindowActivity activity;
	
	ViolationWindowLoadListener(ViolationWindowActivity windowActivity) {
		activity = windowActivity;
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
		List<ViolationWindowBean> windowList = (List<ViolationWindowBean>) resultObj;
		activity.dismissProgress();
		// A non-empty result shows the list with a new adapter stored on the activity and hides
		// the no-data text. A null or empty result swaps the two views and keeps the old adapter,
		// now hidden.
		if (windowList != null && windowList.size() > 0) {
			activity.listView.setVisibility(View.VISIBLE);
			activity.noDataText.setVisibility(View.GONE);
			activity.adapter = activity.new ViolationWindowAdapter(activity.context, windowList);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.listView.setVisibility(View.GONE);
			activity.noDataText.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}

}
