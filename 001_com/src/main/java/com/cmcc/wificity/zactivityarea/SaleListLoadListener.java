/*
 * Receives the callbacks of the comment list load for AASaleActivity. Start shows the progress
 * dialog, and cancel only dismisses it. Error and completion dismiss it as well and also end
 * refreshView's refresh. An error then shows a toast, and completion passes the parsed list to
 * showComments.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class SaleListLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    SaleListLoadListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void OnCancel() {
        activity.dismissProgressDialog();
    }

    public final void OnError(String s) {
        activity.dismissProgressDialog();
        activity.refreshView.finishRefresh();
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        List list = (List) obj;
        activity.dismissProgressDialog();
        activity.refreshView.finishRefresh();
        activity.showComments(list);
    }

    public final void OnStart() {
        activity.showProgressDialog();
    }

    final AASaleActivity activity;
}
