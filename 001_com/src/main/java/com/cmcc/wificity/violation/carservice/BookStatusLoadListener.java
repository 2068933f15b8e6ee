/*
 * Web-load callbacks that accept a BookStatusBean reply only when its isScreen value is one of "1"
 * to "4", and then show it through the owning ViolationConfig. Unlike the booking listeners,
 * nothing here touches the booked flag; errors only hide progress and show a toast.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.weizhangchaxun.bean.BookStatusBean;
import com.cylalix.wicity.core.StringUtil;

final class BookStatusLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final ViolationConfig owner;

    BookStatusLoadListener(final ViolationConfig violationConfig) {
        this.owner = violationConfig;
    }

    public final void OnCancel() {
        owner.hideProgress();
    }

    public final void OnError(final String error) {
        owner.hideProgress();
        NewToast.makeToast(owner.context, "网络异常", 3000).show();
    }

    public final void OnPaserComplete(final Object result) {
        BookStatusBean data = (BookStatusBean) result;

        owner.hideProgress();
        // A null bean or a blank isScreen value is rejected before anything is stored.
        if ((data == null) || StringUtil.isNullOrWhitespaces(data.getIsScreen())) {
            NewToast.makeToast(owner.context, "数据异常", 3000).show();
        } else {
            // The bean is stored before the code check, so an out-of-range isScreen still replaces
            // owner.bookStatus even though showBookStatus is skipped.
            owner.bookStatus = data;
            if ("1".equals(data.getIsScreen()) || "2".equals(data.getIsScreen())
                    || "3".equals(data.getIsScreen()) || "4".equals(data.getIsScreen())) {
                owner.showBookStatus();
            } else {
                NewToast.makeToast(owner.context, "数据异常", 3000).show();
            }
        }
    }

    public final void OnStart() {
        owner.loadingView.setVisibility(View.GONE);
        if (!owner.dataLoaded) {
            owner.showProgress();
            owner.refreshBook(false);
        }
    }
}
