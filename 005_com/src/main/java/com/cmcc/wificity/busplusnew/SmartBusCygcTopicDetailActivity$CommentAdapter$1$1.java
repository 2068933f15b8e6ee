package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog. It does nothing, so pressing it just closes the dialog.
 */
class SmartBusCygcTopicDetailActivity$CommentAdapter$1$1 implements DialogInterface.OnClickListener {
    final SmartBusCygcTopicDetailActivity$CommentAdapter$1 parent;

    SmartBusCygcTopicDetailActivity$CommentAdapter$1$1(SmartBusCygcTopicDetailActivity$CommentAdapter$1 smartBusCygcTopicDetailActivity$CommentAdapter$1) {
        this.parent = smartBusCygcTopicDetailActivity$CommentAdapter$1;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
