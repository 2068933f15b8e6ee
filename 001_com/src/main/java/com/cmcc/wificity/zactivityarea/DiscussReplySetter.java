/*
 * Puts the comment box of AADiscussActivity into reply mode when a comment in the list requests a
 * reply. It stores the reply prefix and the target id on the activity, writes the prefix into the
 * box with the cursor after it, and toggles the soft keyboard.
 */
package com.cmcc.wificity.zactivityarea;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cylalix.wicity.core.StringUtil;

final class DiscussReplySetter implements CommentListAdapter.OnCommentSubmitListener {
	final AADiscussActivity activity;

	DiscussReplySetter(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSubmit(String id, String name) {
		activity.commentEdit.requestFocus();

		// A null name or id keeps the previous value, so the prefix or target may still come from
		// an earlier reply.
		if (name != null) {
			activity.lastComment = "回复 " + name + "：";
		}

		if (id != null) {
			activity.replyCmtId = id;
		}

		if (!StringUtil.isNullOrEmpty(activity.lastComment)) {
			activity.commentEdit.setText(activity.lastComment);
			activity.commentEdit.setSelection(activity.lastComment.length());
		} else {
			activity.commentEdit.setText("");
		}

		InputMethodManager imm = (InputMethodManager) activity.commentEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
