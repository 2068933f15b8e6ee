/*
 * Task-row click handler that records the clicked index, then starts a ResultMessageManager on the
 * task URL. The manager uses the activity's receiveListener and an entity built from the task
 * title.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.adapter.UserTaskAdapter;
import com.cmcc.wificity.activity.userinfo.award.ResultMessageManager;
import com.cmcc.wificity.utils.ServerConfig;

final class TaskItemClickListener implements UserTaskAdapter.TaskClickCallback {
    final UserGetTaskActivity activity;

    TaskItemClickListener(UserGetTaskActivity uugta){
        activity = uugta;
    }
    public final void onClick(int index, String title) {
        // This is set before the request because the claim callback removes the task at this index
        // from taskList.
        activity.totalCount = index;
        ResultMessageManager resultMessageManager = new ResultMessageManager(activity, ServerConfig.TASK_URL);
        resultMessageManager.setManagerListener(activity.receiveListener);
        resultMessageManager.startManager(UserGetTaskActivity.buildReceiveAwardEntity(title));
    }
}
