/*
 * On click, hands the reply's nickname and the postId of the group at the stored position to the
 * adapter's reply listener, so the answer is addressed to that user under that post.
 */
package com.cmcc.wificity.violation.adapter;

import android.view.View;

import com.cmcc.wificity.violation.bean.ViolationItemDetail;

final class ChildItemClickListener implements View.OnClickListener {
    private final ViolationItemDetail reply;
    private final int position;
    final ChatExpandableAdapter adapter;

    ChildItemClickListener(ChatExpandableAdapter adapter, ViolationItemDetail reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.replyListener.onReply(reply.nickname, adapter.groups.get(position).postId);
    }
}
