/*
 * Positive button of the delete-comment dialog. It asks the activity to delete the comment's post
 * and passes the comment's current index in commentList.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.CommentBean;

/**
 * 删除确认监听
 *
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final DeleteCommentClickListener owner;
	private final CommentBean comment;

	ConfirmDeleteListener(DeleteCommentClickListener owner, CommentBean comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// indexOf uses equals, so it gives -1 if the comment is no longer in the list.
		BBSActionDetailActivity.deletePost(owner.adapter.activity, comment.getPostid(),
				owner.adapter.activity.commentList.indexOf(comment));
	}
}
