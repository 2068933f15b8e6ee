/*
 * Receives the load of nearby windows for ViolationWindowActivity. Start shows loading, and
 * completion, error and cancel hide it. A non-empty result is stored in windowList and displayed
 * by showNearbyWindows.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * 附近违法处理窗口数据加载监听器
 */
final class WindowDataLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationWindowActivity activity;

    WindowDataLoadListener(ViolationWindowActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void OnPaserComplete(Object result) {
        List windowList = (List) result;
        activity.hideLoading();
        if (windowList != null && windowList.size() > 0) {
            activity.windowList = windowList;
            activity.showNearbyWindows();
        } else {
            // A null or empty result leaves windowList as it was and only shows a toast.
            DialogUtil2.showToast(activity.context, "附近没有交通违法处理窗口");
        }
    }

    @Override
    public void OnError(String errorInfo) {
        activity.hideLoading();
        // An error hides loading and then toasts a fixed message; errorInfo itself is not shown.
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
