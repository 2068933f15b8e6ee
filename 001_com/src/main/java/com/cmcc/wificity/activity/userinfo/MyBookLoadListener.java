/*
 * Receives the order list for MyBookActivity. OnStart shows the progress dialog, and each other
 * callback hides it. A non-empty list is stored in activity.bookList and drawn with showOrders. A
 * null or empty list only shows a no-data toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class MyBookLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final MyBookActivity activity;

    MyBookLoadListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void OnPaserComplete(Object result) {
        // The cast is unchecked, so the elements are only assumed to be MyBookBean. A wrong
        // element type would fail later, when an element is read.
        @SuppressWarnings("unchecked") List<MyBookBean> bookList = (List<MyBookBean>) result;
        activity.dismissProgressDialog();
        // In this branch bookList keeps its previous value and showOrders is not called.
        if (bookList == null || bookList.size() == 0) {
            NewToast.makeToast(activity.getApplicationContext(),
                    "没有查询到相关数据！", NewToast.SHOWTIME).show();
        } else {
            activity.bookList = bookList;
            activity.showOrders(bookList);
        }
    }

    @Override
    public final void OnError(String msg) {
        activity.dismissProgressDialog();
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void OnStart() {
        activity.showProgressDialog();
    }
}
