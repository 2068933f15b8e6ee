/*
 * Receives the outcome of an order delete request for MyBookActivity. OnStart shows the progress
 * dialog, and each of the other three callbacks closes it. Only a parsed result whose code is
 * "000000" counts as success: it shows a toast, clears the selection and reloads the orders. Any
 * other code, and a null result, only shows a failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.OrderCancelResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class DeleteOrderLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final MyBookActivity activity;

    DeleteOrderLoadListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void OnPaserComplete(Object result) {
        OrderCancelResultBean deleteResult = (OrderCancelResultBean) result;
        activity.dismissProgressDialog();
        if (deleteResult != null) {
            if ("000000".equals(deleteResult.result)) {
                activity.showToast("删除成功");
                activity.selectedPosition = -1;
                // Reloading with the current orderStatus keeps the list on the tab that was
                // showing.
                activity.reloadOrders(activity.orderStatus);
            } else {
                activity.showToast("删除失败，稍后再试吧");
            }
        } else {
            activity.showToast("删除失败，稍后再试吧");
        }
    }

    @Override
    public final void OnError(String msg) {
        // An error shows no message here; it only closes the dialog.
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
