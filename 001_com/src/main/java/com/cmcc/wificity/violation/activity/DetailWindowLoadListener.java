/*
 * Receives the load of nearby windows for ViolationWindowDetailActivity. A non-empty result is
 * stored as mapList and shown with showNearbyWindows, while an empty or null result, or an error,
 * ends in a toast. Loading is shown on start and hidden on completion, error and cancel.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class DetailWindowLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationWindowDetailActivity activity;

    DetailWindowLoadListener(ViolationWindowDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void OnPaserComplete(Object result) {
        // This is a raw List cast, so the element type is left to whatever showNearbyWindows
        // expects.
        List windowList = (List) result;
        activity.hideLoading();
        if (windowList != null && windowList.size() > 0) {
            activity.mapList = windowList;
            activity.showNearbyWindows();
        } else {
            DialogUtil2.showToast(activity.context, "附近没有交通违法处理窗口");
        }
    }

    @Override
    public void OnError(String errorInfo) {
        activity.hideLoading();
        DialogUtil2.showToast(activity.context, "获取数据错误");
    }

    @Override
    public void OnStart() {
        activity.showLoading();
    }

    @Override
    public void OnCancel() {
        activity.hideLoading();
    }
}
