/*
 * Receives the outcome of a refund request for MyBookDetailActivity. OnStart shows the loading
 * dialog, and the other callbacks hide it. When the result code is "000000", a message carrying a
 * success flag goes to a new RefundResultHandler. Any other code, or a null result, shows a refund
 * failure toast.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.Bundle;
import android.os.Message;

import com.cmcc.wificity.activity.userinfo.bean.RefundResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class RefundLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    final MyBookDetailActivity activity;

    RefundLoadListener(MyBookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void OnStart() {
        MyBookDetailActivity.showLoadingDialog(activity);
    }

    @Override
    public final void OnPaserComplete(Object result) {
        RefundResultBean refundResult = (RefundResultBean) result;
        MyBookDetailActivity.dismissLoadingDialog(activity);
        if (refundResult != null) {
            if ("000000".equals(refundResult.resultCode)) {
                Message msg = new Message();
                Bundle data = new Bundle();
                // success is the only key put in the bundle. The failure branches send no message
                // at all.
                data.putBoolean("success", true);
                msg.setData(data);
                // The handler is an inner class, so it is created through the activity instance.
                // sendMessage queues the message on that handler's looper instead of handling it
                // inline.
                activity.new RefundResultHandler().sendMessage(msg);
            } else {
                MyBookDetailActivity.showToast(activity, "退款申请失败！");
            }
        } else {
            MyBookDetailActivity.showToast(activity, "退款申请失败！");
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
}
