package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** The answer of cancelCollect.action for the vote topic. */
final class CancelCollectCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;

    CancelCollectCallback(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
            activity.isFavorited = false;
            activity.collectView.setText("收藏");
        } else {
            Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
        }
    }
}
