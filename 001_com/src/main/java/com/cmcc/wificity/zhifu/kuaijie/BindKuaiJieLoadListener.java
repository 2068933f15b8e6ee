package com.cmcc.wificity.zhifu.kuaijie;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;

/**
 * Answer of the quick-pay application: accepted ("000000") sends the application SMS and opens
 * the confirmation page; anything else shows the server's message.
 */
final class BindKuaiJieLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final BindKuaiJieActivity activity;

    BindKuaiJieLoadListener(BindKuaiJieActivity activity) {
        this.activity = activity;
    }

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
        if (messageBean != null && "000000".equals(messageBean.getResult())) {
            activity.sendBindSms();
        } else {
            NewToast.makeToast(activity.getBaseContext(),
                    messageBean != null ? messageBean.getResultdesc() : "申请失败", 2500).show();
        }
    }

    public void OnCancel() {
        activity.dismissProgress();
    }
}
