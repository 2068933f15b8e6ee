/*
 * Callbacks for the nearby-window request of ViolationWindowActivity. OnStart shows progress, and
 * cancel, error and completion hide it. An error also shows a fixed data-error message through
 * LoadingDialog.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.lotteryticket.dialog.LoadingDialog;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.util.List;

final class ViolationWindowDataListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ViolationWindowActivity activity;

	ViolationWindowDataListener(ViolationWindowActivity windowActivity) {
		activity = windowActivity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError(String retCode) {
		activity.dismissProgress();
		LoadingDialog.showMessage(activity.context, "获取数据错误");
	}

	@Override
	@SuppressWarnings("unchecked")
    public final void OnPaserComplete(Object resultObj) {
		List<ViolationWinDetailBean> windowList = (List<ViolationWinDetailBean>) resultObj;
		activity.dismissProgress();
		// A non-empty list is stored in violationList before showNearbyMap runs, so the map reads
		// the new data. A null or empty result keeps the old list and reports that no
		// traffic-violation windows are nearby.
		if (windowList != null && windowList.size() > 0) {
			activity.violationList = windowList;
			activity.showNearbyMap();
		} else {
			LoadingDialog.showMessage(activity.context, "附近没有交通违法处理窗口");
		}

	}

	@Override
	public final void OnStart() {
		activity.showProgress();
	}
}
