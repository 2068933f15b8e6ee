package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** A deleted event topic ("1") closes its screen. */
final class ActionDeleteTopicCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;
    private final String topicId;

    ActionDeleteTopicCallback(BBSActionDetailActivity activity, String topicId) {
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
