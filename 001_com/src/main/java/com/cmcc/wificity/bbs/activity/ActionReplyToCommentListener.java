package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.CommentBean;

/** Starts a reply to a floor of the event topic: "回复给name:" goes into the reply box. */
final class ActionReplyToCommentListener implements View.OnClickListener {
    final BBSActionDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;

    ActionReplyToCommentListener(BBSActionDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        BBSActionDetailActivity activity = adapter.activity;
        activity.collectSuffix = "回复给" + comment.getUsername() + ":";
        activity.praiseSuffix = comment.getPostid();
        activity.tagText = "";
        activity.zeroCount = 1;
        activity.replyEdit.setText(activity.collectSuffix);
        activity.replyEdit.setSelection(activity.collectSuffix.length());
        activity.replyEdit.setTag(String.valueOf(activity.collectSuffix.length()));
        activity.inputMethodManager.showSoftInput(activity.replyEdit, InputMethodManager.SHOW_FORCED);
    }
}
