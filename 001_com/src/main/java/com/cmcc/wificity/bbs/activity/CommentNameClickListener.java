package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;

/** Opens the personal page of the comment's author. */
final class CommentNameClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;

    CommentNameClickListener(BBSCommonDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BBSOtherUserActivity.class);
        intent.putExtra("userid", comment.getUserid());
        intent.putExtra("username", comment.getUsername());
        adapter.activity.startActivity(intent);
    }
}
