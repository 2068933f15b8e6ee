package com.cmcc.wificity.violation.adapter;

import android.view.View;

import com.cmcc.wificity.violation.bean.ViolationItemInfo;

/**
 * Report button handler. It calls onReport with the post's author and id.
 */
final class ReportClickListener implements View.OnClickListener {
    private final ViolationItemInfo post;
    final ChatExpandableAdapter adapter;

    ReportClickListener(ChatExpandableAdapter adapter, ViolationItemInfo post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        adapter.reportListener.onReport(post.nickname, post.postId);
    }
}
