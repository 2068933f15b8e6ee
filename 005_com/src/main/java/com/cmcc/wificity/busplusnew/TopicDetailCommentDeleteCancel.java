/*
 * Cancel handler for the comment-delete dialog; it changes nothing, and the dialog closes on its
 * own as AlertDialog buttons do.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

class TopicDetailCommentDeleteCancel implements DialogInterface.OnClickListener {
    final TopicDetailCommentClickListener parent;

    TopicDetailCommentDeleteCancel(TopicDetailCommentClickListener listener) {
        this.parent = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
