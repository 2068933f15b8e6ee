/*
 * Handles the cancel button of the delete-comment dialog; its onClick does nothing, and the dialog
 * closes on its own as AlertDialog buttons do.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

//点击删除评论时的取消按钮
class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener listener;
    
    DeleteCancelClickListener(final DeleteCommentClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
