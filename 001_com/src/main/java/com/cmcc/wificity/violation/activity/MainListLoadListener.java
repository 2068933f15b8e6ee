/*
 * Receives the load of the booked vehicle list for ViolationBookFragment. On completion it hides
 * loading, clears the refresh flag that matches the fragment type, and installs a new BookAdapter
 * over either the result or an empty list. Because a new adapter always replaces the old one,
 * earlier rows never stay on screen. An error hides loading and toasts the message if it is
 * non-null.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

final class MainListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationBookFragment fragment;

    MainListLoadListener(ViolationBookFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object result) {
        List<BasicInfoBean> objects = (List<BasicInfoBean>) result;
        fragment.hideLoading();
        // Type "1" clears IsRefreshPage11 and type "2" clears IsRefreshPage21; any other type
        // leaves both flags unchanged.
        if ("1".equals(fragment.type)) {
            // 第一个页面已刷新
            ViolationMainActivity.IsRefreshPage11 = false;
        } else if ("2".equals(fragment.type)) {
            ViolationMainActivity.IsRefreshPage21 = false;
        }
        if (objects != null && objects.size() > 0) {
            fragment.bookInfos = objects;
            fragment.adapter = fragment.new BookAdapter(fragment.context, objects);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.bookInfos = new ArrayList<BasicInfoBean>();
            fragment.listView.setAdapter(fragment.new BookAdapter(fragment.context,
                    fragment.bookInfos));
            NewToast.makeToast(fragment.context, "暂无相关信息", 3000).show();
        }
    }

    @Override
    public void OnError(String errorInfo) {
        fragment.hideLoading();
        if (errorInfo != null) {
            NewToast.makeToast(fragment.context, errorInfo, 3000).show();
        }
    }

    @Override
    public void OnStart() {
        // 当前不是重置数据，才显示loading画面
        if (!fragment.resetFlag) {
            // While resetFlag is set, the start callback does nothing; otherwise it shows loading
            // and calls doDataLoad(false).
            fragment.showLoading();
            fragment.doDataLoad(false);
        }
    }

    @Override
    public void OnCancel() {
        fragment.hideLoading();
    }
}
