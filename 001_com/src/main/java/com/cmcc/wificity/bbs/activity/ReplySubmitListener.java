/*
 * Sends a second-level reply to a comment on the action detail screen. A signed-out user is sent
 * to login with a prompt, and blank input is refused. Valid text clears the input, hides the reply
 * box and goes to submitPost with the comment's post id and the topic's title, id and formid.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 二级评论提交
 */
final class ReplySubmitListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;
    private final CommentBean comment;
    private final EditText input;
    private final LinearLayout container;

    ReplySubmitListener(BBSActionDetailActivity activity, EditText input, LinearLayout container, CommentBean comment) {
        this.activity = activity;
        this.input = input;
        this.container = container;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            String content = input.getText().toString();
            // Only the trimmed text is checked, but the untrimmed content is what gets sent, so
            // surrounding spaces are kept.
            if (TextUtils.isEmpty(content.trim())) {
                Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
            } else {
                // The field is cleared before submitPost runs, so the typed text survives only in
                // content.
                input.setText("");
                container.setVisibility(View.GONE);
                BBSActionDetailActivity.submitPost(activity, comment.getPostid(),
                        activity.postBean.getTopicTitle(),
                        content, activity.postBean.getTopicId(),
                        activity.postBean.getFormid(), "0", null);
            }
        }
    }
}
