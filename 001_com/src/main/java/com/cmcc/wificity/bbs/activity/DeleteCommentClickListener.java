/*
 * Shows a confirmation dialog for deleting a comment. Nothing is deleted on the tap itself, only
 * when the dialog's confirm button fires ConfirmDeleteListener.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;

/**
 * 删除评论
 */
final class DeleteCommentClickListener implements View.OnClickListener {

    final BBSActionDetailActivity.CommentAdapter adapter;

    /**
     * The comment is captured when the row is bound and handed to the confirm listener unchanged.
     */
    private final CommentBean comment;

    DeleteCommentClickListener(BBSActionDetailActivity.CommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("提示");
        builder.setMessage("确定删除此评论?");
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this, comment));
        builder.show();
    }
}
