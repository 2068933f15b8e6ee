/*
 * Dialog button listener used by the delete-post prompt. Its click handler is empty, so that
 * choice deletes nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

/**
 * 取消对话框
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final DeletePostClickListener owner;

    DismissDialogListener(DeletePostClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
