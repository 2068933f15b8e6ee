package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/** Starts a reply to a reply: the floor stays the target, the reply's id goes along. */
final class ActionReplyToReplyListener implements View.OnClickListener {
    final BBSActionDetailActivity.CommentAdapter adapter;
    private final ReplyBean reply;
    private final String parentId;

    ActionReplyToReplyListener(BBSActionDetailActivity.CommentAdapter adapter, ReplyBean reply, String parentId) {
        this.adapter = adapter;
        this.reply = reply;
        this.parentId = parentId;
    }

    @Override
    public void onClick(View v) {
        BBSActionDetailActivity activity = adapter.activity;
        activity.collectSuffix = "回复给" + reply.getUsername() + ":";
        activity.praiseSuffix = parentId;
        activity.tagText = reply.getPostid();
        activity.zeroCount = 1;
        activity.replyEdit.setText(activity.collectSuffix);
        activity.replyEdit.setSelection(activity.collectSuffix.length());
        activity.replyEdit.setTag(String.valueOf(activity.collectSuffix.length()));
        activity.inputMethodManager.showSoftInput(activity.replyEdit, InputMethodManager.SHOW_FORCED);
    }
}
