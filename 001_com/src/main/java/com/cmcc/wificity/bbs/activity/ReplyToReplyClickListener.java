/*
 * Prepares the shared reply box for answering one reply: it records the parent comment and the
 * reply being answered, prefills a 回复给name: prefix, stores its length in the tag, focuses the box
 * and opens the keyboard and reply box.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.bbs.bean.ReplyBean;

final class ReplyToReplyClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final ReplyBean reply;
	private final String replyId;

	ReplyToReplyClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			ReplyBean reply, String replyId) {
		this.holder = holder;
		this.reply = reply;
		this.replyId = replyId;
	}

	@Override
	public final void onClick(View v) {
		this.holder.activity.replyPrefix = "回复给"
				+ reply.getUsername() + ":";
		// replyCommentId is the parent comment's id supplied by the caller, and replyToId is the
		// post id of the reply being answered.
		this.holder.activity.replyCommentId = replyId;
		this.holder.activity.replyToId = reply.getPostid();
		this.holder.activity.replyType = 1;
		// Focus, including in touch mode, is requested before the text and cursor are set.
		this.holder.activity.replyEdit.setFocusable(true);
		this.holder.activity.replyEdit.setFocusableInTouchMode(true);
		this.holder.activity.replyEdit.requestFocus();
		this.holder.activity.replyEdit
				.setText(this.holder.activity.replyPrefix);
		this.holder.activity.replyEdit
				.setSelection(this.holder.activity.replyPrefix
						.length());
		// The tag keeps the prefix length as a string so a sender can tell whether anything was
		// typed after the prefix.
		this.holder.activity.replyEdit
				.setTag(this.holder.activity.replyPrefix.length()
						+ "");

		this.holder.activity.inputMethodManager.showSoftInput(
				this.holder.activity.replyEdit,
				InputMethodManager.SHOW_FORCED);
		this.holder.activity.showReplyBox();
	}
}
