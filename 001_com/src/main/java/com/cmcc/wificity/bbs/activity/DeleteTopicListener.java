package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** A deleted topic ("1") closes its screen. */
final class DeleteTopicListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;
    private final String topicId;

    DeleteTopicListener(BBSCommonDetailActivity activity, String topicId) {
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
