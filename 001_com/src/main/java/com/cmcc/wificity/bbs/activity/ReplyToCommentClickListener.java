/*
 * Prepares the shared reply box for a reply to a comment: it stores the target in the activity's
 * reply fields, prefills the box with a 回复给name: prefix, records that prefix's length and opens
 * the keyboard and the reply box.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class ReplyToCommentClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final CommentBean comment;

	ReplyToCommentClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			CommentBean comment) {
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		this.holder.activity.replyPrefix = "回复给"
				+ comment.getUsername() + ":";
		this.holder.activity.replyCommentId = comment
				.getPostid();
		// replyToId is emptied here, whereas replying to a reply fills it with that reply's post
		// id.
		this.holder.activity.replyToId = "";
		this.holder.activity.replyType = 1;
		this.holder.activity.replyEdit
				.setText(this.holder.activity.replyPrefix);
		// The cursor is placed after the prefix so typing continues past it.
		this.holder.activity.replyEdit
				.setSelection(this.holder.activity.replyPrefix
						.length());
		// The tag holds the prefix length as a decimal string; for user abc the prefix 回复给abc: has
		// 7 characters, so the tag is "7".
		this.holder.activity.replyEdit
				.setTag(this.holder.activity.replyPrefix.length()
						+ "");
		this.holder.activity.replyEdit.setFocusable(true);
		this.holder.activity.inputMethodManager.showSoftInput(
				this.holder.activity.replyEdit,
				InputMethodManager.SHOW_FORCED);
		this.holder.activity.showReplyBox();
	}
}
