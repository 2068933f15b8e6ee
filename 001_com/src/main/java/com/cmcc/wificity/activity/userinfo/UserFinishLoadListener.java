/*
 * Web-load callback for the finished-task list in UserFinishActivity. It uses the activity's
 * static helpers to show the loading dialog on start and dismiss it on every outcome.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class UserFinishLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<UserTaskBean>> {
    final UserFinishActivity activity;

    UserFinishLoadListener(UserFinishActivity uufa){
        activity = uufa;
    }
    public final void OnCancel() {
        UserFinishActivity.dismissLoadingDialog(activity);
    }

    public final void OnError(String str) {
        UserFinishActivity.dismissLoadingDialog(activity);
    }

    public final void OnPaserComplete(List<UserTaskBean> result) {
        UserFinishActivity.dismissLoadingDialog(activity);
        // A null or empty list only shows a no-data toast; a non-empty list is handed with the
        // activity to showTaskTables. Cancel and error show no toast at all.
        if (result == null || result.size() <= 0) {
            NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
            return;
        }
        UserFinishActivity.showTaskTables(activity, result);
    }

    public final void OnStart() {
        UserFinishActivity.showLoadingDialog(activity);
    }
}
