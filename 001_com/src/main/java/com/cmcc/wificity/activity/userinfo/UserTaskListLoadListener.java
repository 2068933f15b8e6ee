/*
 * Web-load callback that loads the task list for UserGetTaskActivity. It stores a non-empty result
 * in taskList and calls setupTaskList, showing loading on start and hiding it on every outcome.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;

import java.util.List;

final class UserTaskListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<List<UserTaskBean>> {
    final UserGetTaskActivity activity;

    UserTaskListLoadListener(UserGetTaskActivity uugta){
        activity = uugta;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(List<UserTaskBean> result) {
        activity.dismissLoading();
        // A null or empty list only toasts no data and keeps the previous taskList, whose indices
        // TaskItemClickListener and TaskClaimLoadListener rely on.
        if (result == null || result.size() <= 0) {
            NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
            return;
        }
        activity.taskList = result;
        activity.setupTaskList();
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
