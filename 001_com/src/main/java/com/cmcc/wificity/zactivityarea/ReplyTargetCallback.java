/*
 * Prepares AADetailActivity's comment input for a reply chosen in the comment list. It focuses the
 * input, records the reply prefix and target id, fills the input with the prefix and toggles the
 * soft keyboard.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter.OnCommentSubmitListener;
import com.cylalix.wicity.core.StringUtil;

final class ReplyTargetCallback implements OnCommentSubmitListener {
	ReplyTargetCallback(AADetailActivity activity) {
		this.activity = activity;
	}

	final AADetailActivity activity;

	@Override
	public void onSubmit(String replyId, String replyName) {
		this.activity.commentInput.requestFocus();
		// A null name or id keeps the previous value, so lastCmtText can still hold an older
		// prefix.
		if (null != replyName) {
			this.activity.lastCmtText = "回复 " + replyName + "：";
		}

		if (null != replyId) {
			this.activity.replyCmtId = replyId;
		}

		if (!StringUtil.isNullOrEmpty(this.activity.lastCmtText)) {
			this.activity.commentInput.setText(this.activity.lastCmtText);
			// Puts the cursor after the prefix; for example, "回复 X：" has length 5.
			this.activity.commentInput
					.setSelection(this.activity.lastCmtText.length());
		} else {
			this.activity.commentInput.setText("");
		}

		InputMethodManager inputMethodManager = (InputMethodManager) this.activity.commentInput.getContext()
				.getSystemService("input_method");
		// toggleSoftInput flips the keyboard, so it can hide a keyboard that is already shown.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
