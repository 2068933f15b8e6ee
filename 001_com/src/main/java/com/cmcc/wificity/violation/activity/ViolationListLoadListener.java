/*
 * Receives the fragment's list of bound items after it has been parsed. It first clears the
 * ViolationMainActivity refresh flag that matches the fragment's type ("1" or "2"), then gives the
 * list view a new BookAdapter. A null or empty result gets an adapter over a new empty list plus
 * an "no data" toast. OnStart shows progress and sets the load state only when the fragment is not
 * already refreshing, and every other callback hides progress.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定列表加载回调监听
 */
final class ViolationListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationBookFragment owner;

    ViolationListLoadListener(ViolationBookFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void OnPaserComplete(Object data) {
        List<BasicInfoBean> infoBeans = (List<BasicInfoBean>) data;
        owner.hideProgress();
        if ("1".equals(owner.type)) {
            // The flag is cleared before the data is checked, so it is cleared even when the list
            // comes back empty.
            ViolationMainActivity.IsRefreshPage11 = false;
        } else if ("2".equals(owner.type)) {
            ViolationMainActivity.IsRefreshPage21 = false;
        }
        if (infoBeans != null && infoBeans.size() > 0) {
            owner.bookList = infoBeans;
            // Only this branch stores the new adapter in owner.adapter; the empty branch below
            // leaves that field unchanged.
            owner.adapter = owner.new BookAdapter(owner.context, infoBeans);
            owner.listView.setAdapter(owner.adapter);
        } else {
            // A new empty list rather than null, so code that reads bookList later gets a list it
            // can safely query.
            owner.bookList = new ArrayList<BasicInfoBean>();
            ViolationBookFragment.BookAdapter adapter = owner.new BookAdapter(owner.context,
                    owner.bookList);
            owner.listView.setAdapter(adapter);
            NewToast.makeToast(owner.context, "暂无相关信息", NewToast.SHOWTIME).show();
        }
    }

    @Override
    public void OnError(String result) {
        owner.hideProgress();
        if (result != null) {
            NewToast.makeToast(owner.context, result, NewToast.SHOWTIME)
                    .show();
        }
    }

    @Override
    public void OnCancel() {
        owner.hideProgress();
    }

    @Override
    public void OnStart() {
        // While the fragment is refreshing, the progress indicator and load state are left alone
        // here.
        if (!owner.refreshing) {
            owner.showProgress();
            owner.updateLoadState(false);
        }
    }
}
