package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class VoteCommentDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final VoteCommentDeleteClickListener owner;
    private final CommentBean comment;

    VoteCommentDeleteConfirmListener(VoteCommentDeleteClickListener owner, CommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Comments are deleted by their post id; the second argument 1 is passed as is.
        BBSVoteDetailActivity.deletePost(owner.adapter.activity, comment.getPostid(),
                owner.adapter.activity.comments.indexOf(comment));
    }
  
}
