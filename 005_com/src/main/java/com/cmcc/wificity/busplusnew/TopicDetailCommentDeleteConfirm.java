/*
 * Positive-button handler of the comment-delete dialog that asks the topic detail activity to
 * delete the chosen comment.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

class TopicDetailCommentDeleteConfirm implements DialogInterface.OnClickListener {
    final TopicDetailCommentClickListener parent;
    private final CygcCommentBean bean;

    TopicDetailCommentDeleteConfirm(TopicDetailCommentClickListener listener, CygcCommentBean cygcCommentBean) {
        this.parent = listener;
        this.bean = cygcCommentBean;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The comment captured at construction supplies the post id, and the second argument is
        // passed to doDeletePost unchanged.
        this.parent.adapter.activity.doDeletePost(this.bean.getPostid(), 1);
    }
}
