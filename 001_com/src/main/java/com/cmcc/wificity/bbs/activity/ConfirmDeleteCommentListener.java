/*
 * Positive-button handler of the comment delete dialog: it deletes the comment's post through the
 * activity, passing the comment's current index in the activity's comment list.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class ConfirmDeleteCommentListener implements DialogInterface.OnClickListener {

	final CommonCommentDeleteClickListener parent;
	private final CommentBean comment;

	ConfirmDeleteCommentListener(CommonCommentDeleteClickListener parent, CommentBean comment) {
		this.parent = parent;
		this.comment = comment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// indexOf matches by equals and yields -1 when the comment is no longer in the list.
		BBSCommonDetailActivity.deletePost(parent.adapter.activity, comment.getPostid(),
				parent.adapter.activity.comments.indexOf(comment));
	}
}
