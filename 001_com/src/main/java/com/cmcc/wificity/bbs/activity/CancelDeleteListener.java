/*
 * Dialog button listener for the delete-comment prompt whose click does nothing, so choosing that
 * button deletes no comment.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

/**
 * 取消删除评论
 */
final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ActionReplyDeleteClickListener owner;

    CancelDeleteListener(ActionReplyDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
