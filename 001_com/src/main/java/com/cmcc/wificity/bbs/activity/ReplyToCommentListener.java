/*
 * Puts the reply box into reply mode for one comment. It prefills "回复给", the comment author's name
 * and a colon, targets the comment's post id with no sub-reply name, sets replyCount to 1 and
 * opens the keyboard.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.CommentBean;

/** 回复评论 */
final class ReplyToCommentListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;

    ReplyToCommentListener(BBSCommonDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.replyText = "回复给" + this.comment.getUsername() + ":";
        adapter.activity.replyTarget = this.comment.getPostid();
        adapter.activity.replyTargetName = "";
        adapter.activity.replyCount = 1;
        adapter.activity.replyEdit.setText(adapter.activity.replyText);
        adapter.activity.replyEdit.setSelection(adapter.activity.replyText.length());
        // The tag stores the prefix length, so "回复给tom:" stores 7, and sending needs text longer
        // than that.
        adapter.activity.replyEdit.setTag(String.valueOf(adapter.activity.replyText.length()));
        adapter.activity.replyEdit.setFocusable(true);
        adapter.activity.inputManager.showSoftInput(adapter.activity.replyEdit, InputMethodManager.SHOW_FORCED);
    }
}
