/*
 * Receives the callbacks of the load that fetches the app list for AAMainActivity's app filter.
 * Start shows the progress indicator, and cancel, error and completion dismiss it; an error also
 * shows a toast. On completion, the parsed list replaces appList before the app popup is shown.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.bean.AppsBean;

import java.util.List;

final class MainAppsLoadListener implements
        AbstractWebLoadManager.OnWebLoadListener {
    MainAppsLoadListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void OnCancel() {
        AAMainActivity.dismissProgress(activity);
    }

    public final void OnError(String s) {
        AAMainActivity.dismissProgress(activity);
        NewToast.makeToast(activity.context, "", NewToast.SHOWTIME).show();
    }

    public final void OnPaserComplete(Object obj) {
        List list = (List) obj;
        AAMainActivity.dismissProgress(activity);
        new AppsBean();
        activity.appList = list;
        activity.showAppsPopup();
    }

    public final void OnStart() {
        AAMainActivity.showProgress(activity);
    }

    final AAMainActivity activity;
}
