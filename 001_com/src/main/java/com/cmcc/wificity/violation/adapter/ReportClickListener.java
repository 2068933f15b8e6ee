package com.cmcc.wificity.violation.adapter;

import android.view.View;

import com.cmcc.wificity.violation.bean.ViolationPostBean;

/**
 * Report button handler. It calls onReplyClicked with the post's author and id, the same callback
 * a reply uses.
 */
final class ReportClickListener implements View.OnClickListener {
    private final ViolationPostBean post;
    final ViolationChatAdapter adapter;

    ReportClickListener(ViolationChatAdapter adapter, ViolationPostBean post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        adapter.replyCallback.onReplyClicked(post.userName, post.postId);
    }
}
