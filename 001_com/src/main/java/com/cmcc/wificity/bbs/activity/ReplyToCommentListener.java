package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;

/** 回复评论 */
final class ReplyToCommentListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter activity;
    private final CommentBean comment;

    ReplyToCommentListener(BBSCommonDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.activity = adapter;
        this.comment = comment;
    }

    /**
     * Enters reply mode for a top-level comment with no sub-reply name. The tag keeps the prefix
     * length, e.g. "回复给A:" is 5, so sending needs more than 5 characters.
     */
    @Override
    public final void onClick(View v) {
        activity.activity.replyText = "回复给" + this.comment.getUsername() + ":";
        activity.activity.replyTarget = this.comment.getPostid();
        activity.activity.replyTargetName = "";
        activity.activity.replyCount = 1;
        // replyText must be set before setText, because the prefix watcher clears the draft when
        // the new text does not start with it.
        activity.activity.replyEdit.setText(activity.activity.replyText);
        activity.activity.replyEdit.setSelection(activity.activity.replyText.length());
        activity.activity.replyEdit.setTag(String.valueOf(activity.activity.replyText.length()));
        activity.activity.replyEdit.setFocusable(true);
        activity.activity.inputManager.showSoftInput(activity.activity.replyEdit, 2);
    }
}
