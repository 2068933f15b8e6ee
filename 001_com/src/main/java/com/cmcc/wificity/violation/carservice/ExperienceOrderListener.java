/*
 * Tracks the web request that places a trial order from the order fragment, keeping the progress
 * indicator and the fragment's loading flag in step with the request. Each ending callback
 * (cancel, error, parsed result) hides the progress and clears loading; only a parsed result of
 * "0" moves on to processOrder("3").
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

/**
 * 体验订购监听器
 */
final class ExperienceOrderListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationOrderFragment owner;

    ExperienceOrderListener(ViolationOrderFragment paramViolationOrderFragment) {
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
        // A null bean or any result code other than "0" counts as failure and only shows a toast.
        if ((localBasicBean != null) && "0".equals(localBasicBean.getResult())) {
            this.owner.processOrder("3");
            return;
        }
        NewToast.makeToast(this.owner.context, "体验订购失败", 3000).show();
    }

    public final void OnStart() {
        // Skips the progress indicator when a request is already marked loading, so it is not
        // shown twice.
        if (!this.owner.loading) {
            this.owner.showProgress();
            this.owner.setLoading(true);
        }
    }
}
