package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog. It does nothing, so pressing it just closes the dialog.
 */
class TopicDetailCommentDeleteConfirm implements DialogInterface.OnClickListener {
    final TopicDetailCommentClickListener parent;

    TopicDetailCommentDeleteConfirm(TopicDetailCommentClickListener listener) {
        this.parent = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
