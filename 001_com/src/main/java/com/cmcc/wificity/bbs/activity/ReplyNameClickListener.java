package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.ReplyBean;

/** Opens the personal page of the reply's author. */
final class ReplyNameClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final ReplyBean reply;

    ReplyNameClickListener(BBSCommonDetailActivity.CommentAdapter adapter, ReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BBSOtherUserActivity.class);
        intent.putExtra("userid", reply.getUserid());
        intent.putExtra("username", reply.getUsername());
        adapter.activity.startActivity(intent);
    }
}
