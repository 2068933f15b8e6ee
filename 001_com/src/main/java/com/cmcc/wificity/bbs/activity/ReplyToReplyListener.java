/*
 * Enters reply mode for a sub-reply. The prefix names the sub-reply's author, replyTarget is the
 * parent comment's id, and replyTargetName holds the sub-reply's own post id, which
 * ReplySendClickListener passes to insertPost.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/** 回复子回复 */
final class ReplyToReplyListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final ReplyBean reply;
    private final String parentId;

    ReplyToReplyListener(BBSCommonDetailActivity.CommentAdapter adapter, ReplyBean reply, String parentId) {
        this.adapter = adapter;
        this.reply = reply;
        this.parentId = parentId;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.replyText = "回复给" + this.reply.getUsername() + ":";
        adapter.activity.replyTarget = this.parentId;
        adapter.activity.replyTargetName = this.reply.getPostid();
        adapter.activity.replyCount = 1;
        adapter.activity.replyEdit.setFocusable(true);
        adapter.activity.replyEdit.setFocusableInTouchMode(true);
        // Unlike the comment listener, this one enables touch-mode focus and requests focus before
        // the prefix is written.
        adapter.activity.replyEdit.requestFocus();
        adapter.activity.replyEdit.setText(adapter.activity.replyText);
        adapter.activity.replyEdit.setSelection(adapter.activity.replyText.length());
        // As for a comment reply, the tag records the prefix length for the send check, so
        // "回复给tom:" stores 7.
        adapter.activity.replyEdit.setTag(String.valueOf(adapter.activity.replyText.length()));
        adapter.activity.inputManager.showSoftInput(adapter.activity.replyEdit, InputMethodManager.SHOW_FORCED);
    }
}
