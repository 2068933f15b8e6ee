/*
 * Web-load callback that loads reminder orders for UserInfoActivityNew. It wraps a non-empty list
 * in a new RemindOrderList on the activity and shows the list count on the order badge. Loading is
 * shown on start and hidden on each outcome.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.RemindOrder;
import com.cmcc.wificity.activity.userinfo.bean.RemindOrderList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

final class RemindOrderLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<RemindOrder>> {
    final UserInfoActivityNew activity;

    RemindOrderLoadListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(List<RemindOrder> result) {
        activity.dismissLoading();
        // A null or empty list hides the badge but keeps the previous remindOrderList, so the
        // activity can still hold orders from an earlier load.
        if (result == null || result.size() <= 0) {
            activity.orderBadge.setVisibility(View.GONE);
            return;
        }
        activity.remindOrderList = new RemindOrderList();
        activity.remindOrderList.setRemindList(result);
        activity.orderBadge.setText(result.size()+"");
        activity.orderBadge.setVisibility(View.VISIBLE);
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
