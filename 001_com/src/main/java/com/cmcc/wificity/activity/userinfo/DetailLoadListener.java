/*
 * Handles the load of one order's details for MyBookDetailActivity through that activity's static
 * helpers. OnStart shows the loading dialog, and each other callback hides it. A result with code
 * "000000" is shown as the order detail. Any other code, or a null result, produces a no-data
 * toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class DetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final MyBookDetailActivity activity;

    DetailLoadListener(MyBookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void OnPaserComplete(Object result) {
        MyBookBean book = (MyBookBean) result;
        MyBookDetailActivity.dismissLoadingDialog(activity);
        // The null check comes first, so a missing result never reaches getResult.
        if (book != null && "000000".equals(book.getResult())) {
            MyBookDetailActivity.showOrderDetail(activity, book);
        } else {
            MyBookDetailActivity.showToast(activity, "没有相关数据！");
        }
    }

    @Override
    public final void OnError(String msg) {
        MyBookDetailActivity.dismissLoadingDialog(activity);
    }

    @Override
    public final void OnCancel() {
        MyBookDetailActivity.dismissLoadingDialog(activity);
    }

    @Override
    public final void OnStart() {
        MyBookDetailActivity.showLoadingDialog(activity);
    }
}
