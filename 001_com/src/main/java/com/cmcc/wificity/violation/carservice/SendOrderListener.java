/*
 * Follows the web request that sends an order message for the order fragment, keeping its progress
 * view and loading flag in step. Every ending callback hides the progress and clears loading
 * before doing anything else.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;
import com.cylalix.wicity.core.StringUtil;

/**
 * 发送订购监听器
 */
final class SendOrderListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationOrderFragment owner;

    SendOrderListener(ViolationOrderFragment paramViolationOrderFragment) {
        this.owner = paramViolationOrderFragment;
    }

    public final void OnCancel() {
        this.owner.hideProgress();
        this.owner.setLoading(false);
    }

    public final void OnError(String paramString) {
        this.owner.hideProgress();
        this.owner.setLoading(false);
        NewToast.makeToast(this.owner.context, "网络异常", 3000).show();
    }

    public final void OnPaserComplete(Object paramObject) {
        ResultHeadBean localBasicBean = (ResultHeadBean) paramObject;
        this.owner.hideProgress();
        this.owner.setLoading(false);
        // Only a result of "0" counts as success. A failure shows the server's resultDesc when
        // present and a fixed message otherwise; a null bean, for example, goes straight to the
        // fixed message.
        if ((localBasicBean != null) && "0".equals(localBasicBean.getResult())) {
            this.owner.onSendOrderSuccess();
            return;
        }
        if ((localBasicBean != null) && !StringUtil.isNullOrEmpty(localBasicBean.getResultDesc())) {
            NewToast.makeToast(this.owner.context, localBasicBean.getResultDesc(), 3000)
                    .show();
            return;
        }
        NewToast.makeToast(this.owner.context, "发送订购消息失败", 3000).show();
    }

    public final void OnStart() {
        // The loading check keeps a second start from showing the progress view twice.
        if (!this.owner.loading) {
            this.owner.showProgress();
            this.owner.setLoading(true);
        }
    }
}
