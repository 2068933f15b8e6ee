/*
 * Checks a status for the car fragment and picks what opens next. A parsed status of "2" opens the
 * traffic query, while any other status, a null bean or a network error calls switchMode instead.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

/**
 * 状态检查监听器
 */
final class StatusCheckListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationCarFragment owner;

    StatusCheckListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    public final void OnCancel() {
        // Cancelling only hides the progress and calls neither follow-up.
        this.owner.hideProgress();
    }

    public final void OnError(String paramString) {
        this.owner.hideProgress();
        this.owner.switchMode();
    }

    public final void OnPaserComplete(Object paramObject) {
        ResultHeadBean localBasicBean = (ResultHeadBean) paramObject;
        this.owner.hideProgress();
        if ((localBasicBean != null) && "2".equals(localBasicBean.getStatus())) {
            this.owner.openTrafficQuery();
            return;
        }
        this.owner.switchMode();
    }

    public final void OnStart() {
        this.owner.showProgress();
    }
}
