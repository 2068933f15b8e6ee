package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/** 回复子回复 */
final class ReplyToReplyListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter activity;
    private final ReplyBean reply;
    private final String parentId;

    ReplyToReplyListener(BBSCommonDetailActivity.CommentAdapter adapter, ReplyBean reply, String parentId) {
        this.activity = adapter;
        this.reply = reply;
        this.parentId = parentId;
    }

    /**
     * Replying to a sub-reply keeps the parent comment as target and carries the sub-reply's
     * postid in replyTargetName.
     */
    @Override
    public final void onClick(View v) {
        activity.activity.replyText = "回复给" + this.reply.getUsername() + ":";
        activity.activity.replyTarget = this.parentId;
        activity.activity.replyTargetName = this.reply.getPostid();
        activity.activity.replyCount = 1;
        activity.activity.replyEdit.setFocusable(true);
        activity.activity.replyEdit.setFocusableInTouchMode(true);
        activity.activity.replyEdit.requestFocus();
        // replyText is already set here, so the prefix watcher that setText triggers keeps the
        // draft instead of clearing it.
        activity.activity.replyEdit.setText(activity.activity.replyText);
        activity.activity.replyEdit.setSelection(activity.activity.replyText.length());
        activity.activity.replyEdit.setTag(String.valueOf(activity.activity.replyText.length()));
        activity.activity.inputManager.showSoftInput(activity.activity.replyEdit, 2);
    }
}
