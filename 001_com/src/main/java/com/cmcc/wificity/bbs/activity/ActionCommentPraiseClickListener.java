package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.bbs.bean.CommentBean;

/**
 * 点赞或取消赞
 */
final class ActionCommentPraiseClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;
    private final TextView praiseView;
    private final CommentBean comment;

    ActionCommentPraiseClickListener(BBSActionDetailActivity activity, CommentBean comment, TextView praiseView) {
        this.activity = activity;
        this.comment = comment;
        this.praiseView = praiseView;
    }

    @Override
    public void onClick(View v) {
        // Toggles on the comment's cached praised flag. Both calls pass 0 and the view that should
        // show the result.
        if (comment.isPraised()) {
            //已赞过则取消赞
            BBSActionDetailActivity.cancelPraise(activity, 0, comment.getPostid(), praiseView);
        } else {
            //赞一下
            BBSActionDetailActivity.praise(activity, 0, comment.getPostid(), praiseView);
        }
    }
}
