/*
 * Negative button of the delete-comment dialog; it deliberately does nothing beyond the dialog's
 * own dismissal.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

/**
 * 点击取消后回调
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener owner;

    CancelDialogListener(DeleteCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
