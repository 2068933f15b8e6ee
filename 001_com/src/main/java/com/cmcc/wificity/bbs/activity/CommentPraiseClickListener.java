package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.bbs.bean.CommentBean;

/** Praises a comment, or takes the praise back (flag 0: a comment). */
final class CommentPraiseClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;
    private final TextView view;

    CommentPraiseClickListener(BBSCommonDetailActivity.CommentAdapter adapter, CommentBean comment, TextView view) {
        this.adapter = adapter;
        this.comment = comment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (comment.isPraised()) {
            BBSCommonDetailActivity.cancelPraise(adapter.activity, 0, comment.getPostid(), view);
        } else {
            BBSCommonDetailActivity.praise(adapter.activity, 0, comment.getPostid(), view);
        }
    }
}
