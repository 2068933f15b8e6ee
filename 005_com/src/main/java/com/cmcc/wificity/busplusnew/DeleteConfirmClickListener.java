/*
 * Runs the deletion once the user confirms in the dialog, reaching the activity through the
 * listener that opened the dialog.
 */
package com.cmcc.wificity.busplusnew;

import android.content.DialogInterface;

import com.cmcc.wificity.busplusnew.bean.CygcReplyBean;

//点击删除评论时的确定按钮
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener listener;
    private final CygcReplyBean bean;
    
    DeleteConfirmClickListener(final DeleteCommentClickListener listener, final CygcReplyBean bean) {
        this.listener = listener;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only the reply's post id and the literal 2 are passed, and doDeletePost carries out the
        // rest.
        listener.adapter.activity.doDeletePost(bean.getPostid(), 2);
    }
}
