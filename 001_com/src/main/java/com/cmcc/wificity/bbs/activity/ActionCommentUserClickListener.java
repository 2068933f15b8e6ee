package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 点击评论用户跳转用户详情，区分自己和他人
 */
final class ActionCommentUserClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;
    private final CommentBean comment;

    ActionCommentUserClickListener(BBSActionDetailActivity activity, CommentBean comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Compares the logged-in user's id with the comment author's. A match opens the
        // own-profile page with no extras. Otherwise the other-user page gets the author's id and
        // name.
        String userId = LoginSession.getInstance(activity).getUserId();
        if (userId.equals(comment.getUserid())) {
            Intent intent = new Intent(activity, BBSUserActivity.class);
            activity.startActivity(intent);
        } else {
            // 他人详情页
            Intent intent = new Intent(activity, BBSOtherUserActivity.class);
            intent.putExtra("userid", comment.getUserid());
            intent.putExtra("username", comment.getUsername());
            activity.startActivity(intent);
        }
    }
}
