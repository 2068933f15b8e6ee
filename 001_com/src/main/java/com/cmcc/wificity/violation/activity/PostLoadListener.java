/*
 * Finishes the submit-post request for CarDetailActivity: the progress indicator frames the
 * request. A result counts as a success only when it, its summary and the summary's data are all
 * non-null.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationResult;

/**
 * 提交贴子数据回掉处理监听器
 * 
 */
final class PostLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    /**
     * 监听器所属Activity的引用
     */
    final CarDetailActivity activity;

    /**
     * 构造对象实例
     * 
     * @param carDetailActivity
     *            创建监听器的Activity
     */
    PostLoadListener(CarDetailActivity carDetailActivity) {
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
        // On success the refreshed chat list is shown, a toast confirms, and the input is cleared
        // for the next post. If any level is missing, a failure toast appears and the typed text
        // stays.
        if (newBean != null && newBean.summary != null && newBean.summary.data != null) {
            activity.showChatList(newBean);
            NewToast.makeToast(activity, "发帖成功", 2000).show();
            activity.chatInput.setText("");
        } else {
            NewToast.makeToast(activity, "发帖失败", 2000).show();
        }
    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
