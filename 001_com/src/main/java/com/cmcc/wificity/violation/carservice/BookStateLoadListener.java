/*
 * Web-load callbacks that apply a ResultHeadBean booking-state reply to the owning
 * ViolationConfig's title bar, booked flag and content. Result "0" shows a fixed title with the
 * right button visible, clears booked and shows the booked-state view. Result "1" hides the right
 * button, empties the title text, sets booked and loads content for the reply's book type. A null
 * reply, another code or a network error clears booked and shows a toast.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

final class BookStateLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationConfig owner;

    BookStateLoadListener(final ViolationConfig violationConfig) {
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
                owner.titleView.setTopButtonVisable(8);
                owner.titleView.getRightBtn().setVisibility(View.VISIBLE);
                owner.titleView.setTopText("短信提醒");
                owner.booked = false;
                owner.showBookedState();
                return;
            }
            if ("1".equals(response.getResult())) {
                owner.titleView.setTopButtonVisable(0);
                owner.titleView.getRightBtn().setVisibility(View.GONE);
                owner.titleView.setTopText("");
                owner.booked = true;
                // Book type "5" is routed to loadZgdBook, and every other type goes to
                // loadBookType.
                if ("5".equals(response.getBookType())) {
                    owner.loadZgdBook(response.getBookType());
                    return;
                }
                owner.loadBookType(response.getBookType());
                return;
            }
        }
        owner.booked = false;
        NewToast.makeToast(owner.context, "数据异常", 3000).show();
    }

    public final void OnStart() {
        // The owner's loadingView is hidden on every start, even when dataLoaded skips the
        // refresh.
        owner.loadingView.setVisibility(View.GONE);
        if (!owner.dataLoaded) {
            owner.showProgress();
            owner.refreshBook(false);
        }
    }
}
