package com.cmcc.wificity.violation.adapter;

import android.view.View;

import com.cmcc.wificity.violation.bean.ViolationReplyBean;

final class ChildItemClickListener implements View.OnClickListener {
    private final ViolationReplyBean reply;
    private final int position;
    final ViolationChatAdapter adapter;

    ChildItemClickListener(ViolationChatAdapter adapter, ViolationReplyBean reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is a group index. The post id is read from groups at click time, so it follows
        // the list as it stands then.
        adapter.childCallback.onChildClicked(reply.userName, adapter.groups.get(position).postId);
    }
}
