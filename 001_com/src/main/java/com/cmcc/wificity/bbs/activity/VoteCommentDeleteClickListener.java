package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;

/**帖子详情  删除评论
 * 
 *
 */
final class VoteCommentDeleteClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final CommentBean comment;

    VoteCommentDeleteClickListener(BBSVoteDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public final void onClick(View v) {
        // Only the confirm button deletes anything; the dialog uses adapter.activity as its
        // context.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.activity);
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage("确定删除此评论?");
        alertDialogBuilder.setNegativeButton("取消", new CancelDeleteCommentListener(this));
        // The tapped comment is passed on so confirm deletes exactly that row.
        alertDialogBuilder.setPositiveButton("确定", new VoteCommentDeleteConfirmListener(this, comment));
        alertDialogBuilder.show();
        
    }
}
