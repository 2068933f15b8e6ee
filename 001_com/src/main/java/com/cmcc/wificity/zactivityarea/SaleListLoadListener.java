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
        AASaleActivity.access$3200(activity);
    }

    public final void OnError(String s) {
        AASaleActivity.access$3200(activity);
        activity.refreshView.finishRefresh();
        NewToast.makeToast(activity.context, "", 3000)
                .show();
    }

    public final void OnPaserComplete(Object obj) {
        List list = (List) obj;
        AASaleActivity.access$3200(activity);
        activity.refreshView.finishRefresh();
        activity.showComments(list);
    }

    public final void OnStart() {
        AASaleActivity.access$2800(activity);
    }

    final AASaleActivity activity;
}
