/*
 * Opens a confirmation dialog when the delete control of a reply is tapped, then hands each of its
 * two buttons to a dedicated listener. Confirming goes through DeleteConfirmClickListener, which
 * uses the adapter kept here to reach the activity. Cancelling goes to DeleteCancelClickListener.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;

/**
 * 点击删除评论的点击事件
 */
class DeleteCommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcReplyBean bean;
    
    DeleteCommentClickListener(final CommentAdapter adapter, final CygcReplyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View v) {
        // The dialog is built on the adapter's activity, and its confirm listener gets this
        // instance so it can reach the same adapter.
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.activity.getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("确定删除此评论?");
        dialog.setNegativeButton("取消", new DeleteCancelClickListener(this));
        dialog.setPositiveButton("确定", new DeleteConfirmClickListener(this, bean));
        dialog.show();
    }
}
