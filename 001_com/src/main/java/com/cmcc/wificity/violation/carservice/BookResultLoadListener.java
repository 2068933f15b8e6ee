/*
 * Web-load callbacks that map a ResultHeadBean reply onto the owning ViolationConfig's booked flag
 * and screen. Result "0" clears booked and shows the not-booked view, and "1" sets booked and
 * loads the reply's book type. A null reply, any other code or a network error clears booked and
 * shows an error toast. Every completion path hides the owner's progress first.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class BookResultLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationConfig owner;

    BookResultLoadListener(final ViolationConfig violationConfig) {
        this.owner = violationConfig;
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
        ResultHeadBean response = (ResultHeadBean) result;

        owner.hideProgress();
        if (response != null) {
            if ("0".equals(response.getResult())) {
                owner.booked = false;
                owner.showNotBooked();
                return;
            }
            if ("1".equals(response.getResult())) {
                owner.booked = true;
                owner.loadBookType(response.getBookType());
                return;
            }
        }
        owner.booked = false;
        NewToast.makeToast(owner.context, "数据异常", 3000).show();
    }

    public final void OnStart() {
        // Progress and refreshBook(false) run only while the owner's dataLoaded flag is false.
        if (!owner.dataLoaded) {
            owner.showProgress();
            owner.refreshBook(false);
        }
    }
}
