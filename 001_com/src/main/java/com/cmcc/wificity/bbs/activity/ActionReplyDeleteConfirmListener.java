package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/**
 * 确认删除二级评论
 */
final class ActionReplyDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ActionReplyDeleteClickListener owner;
    private final ReplyBean reply;

    ActionReplyDeleteConfirmListener(ActionReplyDeleteClickListener owner, ReplyBean reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes 2 with the reply's own post id, because this listener only handles second-level
        // replies.
        BBSActionDetailActivity.deletePost(owner.activity, reply.getPostid(), -1);
    }
}
