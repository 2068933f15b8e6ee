package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** "只看楼主" shows only the author's floors; "查看全部" shows all again. */
final class RightTextClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    RightTextClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.post == null) {
            return;
        }
        boolean onlyAuthor = "只看楼主".equals(activity.rightText.getText().toString());
        activity.rightText.setText(onlyAuthor ? "查看全部" : "只看楼主");
        activity.page = 1;
        activity.comments = null;
        activity.commentAdapter = null;
        activity.loadPage(activity.topicId, onlyAuthor ? activity.post.getUserid() : null, 1);
    }
}
