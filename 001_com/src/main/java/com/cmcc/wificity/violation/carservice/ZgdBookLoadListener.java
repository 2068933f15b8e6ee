/*
 * Web-load callbacks for the owning ViolationConfig that handle a ZgdBookResultBean reply. Result
 * "0" sets booked, shows a success toast and reloads the booking state with type "5". Any other
 * reply or a null reply shows a failure toast and leaves booked as it was, while a network error
 * clears it.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ZgdBookResultBean;

final class ZgdBookLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationConfig owner;

    ZgdBookLoadListener(final ViolationConfig violationConfig) {
        owner = violationConfig;
    }

    public final void OnCancel() {
        owner.hideProgress();
    }

    public final void OnError(final String error) {
        owner.hideProgress();
        owner.booked = false;
        NewToast.makeToast(owner.context, "网络异常", 3000).show();
    }

    public final void OnPaserComplete(final Object result) {
        ZgdBookResultBean response = (ZgdBookResultBean) result;

        owner.hideProgress();
        // Success here is result "0", whereas the ResultHeadBean listeners treat "1" as booked.
        if ((response != null) && "0".equals(response.getResult())) {
            owner.booked = true;
            NewToast.makeToast(owner.context, "中高端订购成功", 3000).show();
            owner.loadBookState("5");
        } else {
            NewToast.makeToast(owner.context, "发送订购消息失败", 3000).show();
        }
    }

    public final void OnStart() {
        if (!owner.dataLoaded) {
            owner.showProgress();
            owner.refreshBook(false);
        }
    }
}
