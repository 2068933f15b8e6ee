/*
 * Drives AADetailActivity's progress dialog and pull-to-refresh view through one web load. OnStart
 * shows the dialog, and cancel, error and completion each dismiss it. Error and completion also
 * end the refresh, and a completed load hands its list to showSaleList.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class ActivityCommentLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final AADetailActivity activity;

    ActivityCommentLoadListener(AADetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        AADetailActivity.dismissProgressDialog(this.activity);
    }

    @Override
    public final void OnError(String message) {
        AADetailActivity.dismissProgressDialog(this.activity);
        // The refresh view is released on both the error and the completion path; OnCancel only
        // dismisses the dialog.
        this.activity.refreshView.finishRefresh();
        NewToast.makeToast(this.activity.activityContext, "", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnPaserComplete(Object result) {
        // The result is cast to a raw List with no null check and passed as is to showSaleList.
        List list = (List) result;
        AADetailActivity.dismissProgressDialog(this.activity);
        this.activity.refreshView.finishRefresh();
        this.activity.showSaleList(list);
    }

    @Override
    public final void OnStart() {
        AADetailActivity.showProgressDialog(this.activity);
    }
}
