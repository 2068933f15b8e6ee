/*
 * Opens BBSCommonDetailActivity for one reply with the adapter's topic id, the reply's post id and
 * operate id "5", started for result with request code 100.
 */
package com.cmcc.wificity.violation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.violation.bean.ViolationReplyBean;

final class CommentClickListener implements View.OnClickListener {
    private final ViolationReplyBean reply;
    final ViolationChatAdapter adapter;

    CommentClickListener(ViolationChatAdapter adapter, ViolationReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context is cast to Activity below, so an adapter built with any other
        // Context makes this click throw ClassCastException.
        Intent details = new Intent(adapter.context, BBSCommonDetailActivity.class);
        details.putExtra("topicid", adapter.topicId);
        details.putExtra("postid", reply.postId);
        details.putExtra("operateid", "5");
        ((Activity) adapter.context).startActivityForResult(details, 100);
    }
}
