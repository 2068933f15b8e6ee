package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** Shows whether the user has collected the vote topic ("1"). */
final class CheckCollectCallback implements RequestHelper.RequestCallback<Object> {
    final BBSVoteDetailActivity activity;

    CheckCollectCallback(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        BBSVoteDetailActivity.markCollectChecked(activity, true);
        activity.isFavorited = "1".equals(obj);
        activity.collectView.setText(activity.isFavorited ? "已收藏" : "收藏");
    }
}
