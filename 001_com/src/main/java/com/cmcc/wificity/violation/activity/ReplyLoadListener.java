/*
 * Finishes the reply request for CarDetailActivity the same way posting does: progress shows on
 * start and is dismissed on every end. Success needs a non-null result, summary and summary data.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationResult;

/**
 * 回复数据回掉处理监听器
 * 
 */
final class ReplyLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    /**
     * 监听器所属Activity的引用
     */
    final CarDetailActivity activity;

    /**
     * 构造监听器对象实例
     * 
     * @param carDetailActivity
     *            创建监听器的Activity
     */
    ReplyLoadListener(CarDetailActivity carDetailActivity) {
        activity = carDetailActivity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String arg0) {
        activity.dismissProgress();
    }

    @Override
    public void OnPaserComplete(Object result) {
        ViolationResult newBean = (ViolationResult) result;
        activity.dismissProgress();
        // A complete result refreshes the chat list, confirms with a toast and empties the input;
        // a partial or null result gives a failure toast and leaves the typed text in place.
        if (newBean != null && newBean.summary != null && newBean.summary.data != null) {
            activity.showChatList(newBean);
            NewToast.makeToast(activity, "回复成功", 2000).show();
            activity.chatInput.setText("");
        } else {
            NewToast.makeToast(activity, "回复失败", 2000).show();
        }
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
