/*
 * Reacts to the server's reply to saving a new gesture password for CreateGesturePasswordActivity,
 * showing progress while the request runs. On "000000" it toasts success, opens
 * UnlockGesturePasswordActivity when a MyBookBean is stored under "mMyBookBean", and closes the
 * creation screen. Other results only dismiss the progress indicator.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Intent;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * 
 * @ClassName CreateGestureResultListener
 */
final class CreateGestureResultListener implements AbstractWebLoadManager.OnWebLoadListener {

    CreateGestureResultListener(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final CreateGesturePasswordActivity activity;

    public void OnStart() {
        activity.showProgress();
    }

    public void OnError(String errStr) {
        activity.dismissProgress();
        NewToast.makeToast(activity.getBaseContext(), errStr, 2500).show();
    }

    public void OnPaserComplete(Object entity) {
        MessageBean messageBean = (MessageBean) entity;
        activity.dismissProgress();
        if (null != messageBean && "000000".equals(messageBean.getResult())) {
            activity.showToast("密码设置成功");
            MyBookBean myBookBean = (MyBookBean) PersistentHelper.getInstance().readObject("mMyBookBean");
            // Without a stored MyBookBean, the creation screen just finishes and no unlock screen
            // follows.
            if (null != myBookBean) {
                Intent intent = new Intent(activity, UnlockGesturePasswordActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }

    public void OnCancel() {
        activity.dismissProgress();
    }
}
