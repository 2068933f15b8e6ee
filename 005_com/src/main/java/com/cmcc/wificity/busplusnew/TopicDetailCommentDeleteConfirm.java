package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog. It does nothing, so pressing it just closes the dialog.
 */
class TopicDetailCommentDeleteConfirm implements DialogInterface.OnClickListener {
    final TopicDetailCommentClickListener parent;

    TopicDetailCommentDeleteConfirm(TopicDetailCommentClickListener smartBusCygcTopicDetailActivity$CommentAdapter$1) {
        this.parent = smartBusCygcTopicDetailActivity$CommentAdapter$1;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
