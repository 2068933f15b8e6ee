/*
 * Receives the load of the window category list for ViolationWindowActivity. Start shows loading,
 * and completion, error and cancel hide it. A non-empty result gets a new ViolationWindowAdapter
 * and makes the list visible. A null or empty result hides the list and shows the empty view
 * instead.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;

import java.util.List;

/**
 * 窗口列表数据加载监听器
 */
final class WindowListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationWindowActivity activity;

    WindowListLoadListener(ViolationWindowActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object result) {
        List<ViolationWindowBean> windowList = (List<ViolationWindowBean>) result;
        activity.hideLoading();
        if (windowList != null && windowList.size() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            // Each load builds a new adapter that replaces any earlier one rather than updating it
            // in place.
            activity.adapter = activity.new ViolationWindowAdapter(activity.context, windowList);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnError(String errorInfo) {
        // An error only hides loading, leaving the visibility of the list and the empty view as it
        // was.
        activity.hideLoading();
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
