/*
 * Receives the callbacks of the activity-list load for AAMainActivity. Start shows progress, and
 * cancel only dismisses it. Error and completion dismiss it as well and also end refreshView's
 * pull-to-refresh state. An error then shows a toast, and completion hands the parsed list to
 * showActivities.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class MainListLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    MainListLoadListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void OnCancel() {
        AAMainActivity.dismissProgress(activity);
    }

    public final void OnError(String s) {
        AAMainActivity.dismissProgress(activity);
        // Ending the refresh on error too keeps the pull indicator from staying open after a
        // failed load.
        activity.refreshView.finishRefresh();
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object obj) {
        List list = (List) obj;
        AAMainActivity.dismissProgress(activity);
        activity.refreshView.finishRefresh();
        activity.showActivities(list);
    }

    public final void OnStart() {
        AAMainActivity.showProgress(activity);
    }

    final AAMainActivity activity;
}
