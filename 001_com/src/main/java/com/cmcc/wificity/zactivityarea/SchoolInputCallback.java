/*
 * Prepares AAVoteActivity's comment box for a reply. It focuses the box and records the reply text
 * as lastComment and the comment id as replyCmtId. It then puts that text in the box with the
 * cursor at its end and toggles the soft keyboard.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cylalix.wicity.core.StringUtil;

final class SchoolInputCallback implements CommentListAdapter.OnCommentSubmitListener {
	final AAVoteActivity activity;

	SchoolInputCallback(AAVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSubmit(String commentId, String replyText) {
		this.activity.commentEdit.requestFocus();
		// A null argument leaves the previous lastComment or replyCmtId in place rather than
		// clearing it.
		if (replyText != null)
			this.activity.lastComment = ""
					+ replyText + "";
		if (commentId != null)
			this.activity.replyCmtId = commentId;
		if (!StringUtil.isNullOrEmpty(this.activity.lastComment)) {
			// The box text equals lastComment exactly, so InputWatcher's startsWith test passes
			// and the reply state survives this setText.
			this.activity.commentEdit.setText(
					this.activity.lastComment);
			this.activity.commentEdit
					.setSelection(this.activity.lastComment.length());
		} else {
			this.activity.commentEdit.setText("");
		}
		((InputMethodManager) this.activity.commentEdit.getContext()
				.getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
