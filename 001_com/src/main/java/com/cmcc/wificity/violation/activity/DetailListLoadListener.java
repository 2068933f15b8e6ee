/*
 * Receives the load of the window detail list for ViolationWindowDetailActivity. Start shows the
 * loading view, and completion, error and cancel hide it. On completion, a non-empty list becomes
 * detailList and is shown through a new WinDetailAdapter. Otherwise detailList is reset to an
 * empty list and the empty view replaces the list.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;

import java.util.ArrayList;
import java.util.List;

final class DetailListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationWindowDetailActivity activity;

    DetailListLoadListener(ViolationWindowDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object result) {
        List<ViolationWinDetailBean> windowList = (List<ViolationWinDetailBean>) result;
        activity.hideLoading();
        if (windowList != null && windowList.size() > 0) {
            activity.detailList = windowList;
            activity.listView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.adapter = activity.new WinDetailAdapter(activity.context, windowList);
            activity.listView.setAdapter(activity.adapter);
        } else {
            // An empty list rather than null keeps detailList usable by the map buttons, which
            // copy it with addAll.
            activity.detailList = new ArrayList<ViolationWinDetailBean>();
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnError(String errorInfo) {
        // An error only hides loading; the list and the empty view keep their previous visibility.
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
