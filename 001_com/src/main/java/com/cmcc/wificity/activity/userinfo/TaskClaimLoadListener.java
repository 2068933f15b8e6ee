/*
 * Web-load callback for claiming a task in UserGetTaskActivity. A non-null response removes the
 * task at the index stored in totalCount by TaskItemClickListener, refreshes the adapter, then
 * adjusts the counters and the unget-count text. "success" counts as received; any other string is
 * shown as a toast and counted as finished.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Html;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

final class TaskClaimLoadListener implements AbstractWebLoadManager.OnWebLoadListener<String> {
    final UserGetTaskActivity activity;

    TaskClaimLoadListener(UserGetTaskActivity uugta){
        activity = uugta;
    }
    public final void OnCancel() {
        activity.dismissLoading();
    }

    public final void OnError(String str) {
        activity.dismissLoading();
    }

    public final void OnPaserComplete(String str) {
        if (str != null) {
            activity.onTaskClaimed();
            activity.taskList.remove(activity.totalCount);
            activity.adapter.notifyDataSetChanged();
            if (str.equals("success")) {
                // Counters move only while ungetCount is positive, so it never drops below zero:
                // with 3 unclaimed tasks, a success leaves 2 and adds one to receivedCount.
                if (activity.ungetCount > 0) {
                    activity.ungetCount = activity.ungetCount - 1;
                    activity.receivedCount = activity.receivedCount + 1;
                }
                NewToast.makeToast(activity.getApplicationContext(), "领取任务成功", NewToast.SHOWTIME).show();
            } else {
                if (activity.ungetCount > 0) {
                    activity.ungetCount = activity.ungetCount - 1;
                    activity.finishedCount = activity.finishedCount + 1;
                }
                NewToast.makeToast(activity.getApplicationContext(), str, NewToast.SHOWTIME).show();
            }
            activity.ungetCountView.setText(Html.fromHtml(activity.getString(R.string.unget_count, NumberUtils.htmlText(String.valueOf(activity.ungetCount)))));
            return;
        }
        // A null response leaves the list and counters unchanged and only shows the failure toast.
        NewToast.makeToast(activity.getApplicationContext(), "领取任务失败", NewToast.SHOWTIME).show();
    }

    public final void OnStart() {
        activity.showLoading();
    }
}
