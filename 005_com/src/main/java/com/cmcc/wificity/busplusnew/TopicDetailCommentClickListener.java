/*
 * Asks the user to confirm deleting a comment when its delete control is clicked, giving the
 * clicked comment to the confirm handler and a do-nothing handler to the cancel button.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

class TopicDetailCommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final CygcCommentBean bean;

    TopicDetailCommentClickListener(CommentAdapter commentAdapter, CygcCommentBean cygcCommentBean) {
        this.adapter = commentAdapter;
        this.bean = cygcCommentBean;
    }

    public void onClick(View v) {
        // The dialog is built on the hosting activity reached through the adapter, and only the
        // positive button leads to a delete request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定删除此评论?");
        builder.setNegativeButton("取消", new TopicDetailCommentDeleteCancel(this));
        builder.setPositiveButton("确定", new TopicDetailCommentDeleteConfirm(this, this.bean));
        builder.show();
    }
}
