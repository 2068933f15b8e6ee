package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/** Sends the text of a comment's inline reply box as a reply to that comment. */
final class CommentReplyClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final EditText edit;
    private final LinearLayout container;
    private final CommentBean comment;

    CommentReplyClickListener(BBSCommonDetailActivity.CommentAdapter adapter, EditText edit,
            LinearLayout container, CommentBean comment) {
        this.adapter = adapter;
        this.edit = edit;
        this.container = container;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        BBSCommonDetailActivity activity = adapter.activity;
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = edit.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        container.setVisibility(View.GONE);
        BBSCommonDetailActivity.insertPost(activity, comment.getPostid(), activity.post.getTopicTitle(), text,
                activity.post.getTopicId(), activity.post.getFormid(), "0", null);
    }
}
