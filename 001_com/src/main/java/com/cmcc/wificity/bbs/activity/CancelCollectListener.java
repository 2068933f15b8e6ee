package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** The answer of client/user/cancelCollect.action for the topic shown. */
final class CancelCollectListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;

    CancelCollectListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
            activity.collectText.setSelected(false);
            activity.collectText.setText("收藏");
        } else {
            Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
        }
    }
}
