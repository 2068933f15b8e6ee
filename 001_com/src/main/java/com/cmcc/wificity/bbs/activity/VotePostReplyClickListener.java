package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/** Sends the reply box: a new floor of the topic, or a reply to the floor chosen. */
final class VotePostReplyClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;

    VotePostReplyClickListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.post == null) {
            return;
        }
        String text = activity.replyEdit.getText().toString();
        String content = activity.floorIndex == 0 ? text : text.substring(activity.postSubject.length());
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.floorIndex == 0) {
            BBSVoteDetailActivity.insertPost(activity, activity.post.getTopicId(), activity.post.getTopicTitle(),
                    content, activity.post.getTopicId(), activity.post.getFormid(), "1", null);
        } else {
            BBSVoteDetailActivity.insertPost(activity, activity.postText, activity.post.getTopicTitle(), content,
                    activity.post.getTopicId(), activity.post.getFormid(), "0", activity.replyToPostId);
        }
    }
}
