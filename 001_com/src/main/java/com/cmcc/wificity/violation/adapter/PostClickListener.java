/*
 * Opens BBSCommonDetailActivity for a whole post when its row is tapped, passing the adapter's
 * topic id, the post's id and operate id "4" (replies send "5"). The activity is started for
 * result with request code 100, through the adapter's context cast to Activity.
 */
package com.cmcc.wificity.violation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.violation.bean.ViolationPostBean;

final class PostClickListener implements View.OnClickListener {
    private final ViolationPostBean post;
    final ViolationChatAdapter adapter;

    PostClickListener(ViolationChatAdapter adapter, ViolationPostBean post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Intent details = new Intent(adapter.context, BBSCommonDetailActivity.class);
        details.putExtra("topicid", adapter.topicId);
        details.putExtra("postid", post.postId);
        details.putExtra("operateid", "4");
        ((Activity) adapter.context).startActivityForResult(details, 100);
    }
}
