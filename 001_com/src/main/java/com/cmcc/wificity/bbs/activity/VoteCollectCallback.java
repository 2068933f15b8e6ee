package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** The answer of collect.action for the vote topic. */
final class VoteCollectCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;

    VoteCollectCallback(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "帖子收藏成功", Toast.LENGTH_SHORT).show();
            activity.isFavorited = true;
            activity.collectView.setText("已收藏");
        } else if ("2".equals(obj)) {
            Toast.makeText(activity, "您已经收藏过该帖子了", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "帖子收藏失败", Toast.LENGTH_SHORT).show();
        }
    }
}
