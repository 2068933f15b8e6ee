package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** "只看楼主" shows only the author's floors of the vote topic; "查看全部" shows all again. */
final class VoteRightTextClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VoteRightTextClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.post == null) {
            return;
        }
        boolean onlyAuthor = "只看楼主".equals(activity.rightText.getText().toString());
        activity.rightText.setText(onlyAuthor ? "查看全部" : "只看楼主");
        activity.postKey = onlyAuthor ? activity.post.getUserid() : null;
        activity.currentPage = 1;
        activity.comments.clear();
        activity.commentAdapter = null;
        activity.loadPageInfo(activity.topicId, activity.postKey, 1);
    }
}
