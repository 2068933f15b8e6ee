/*
 * Cancels a pending reply in AADiscussActivity once the user edits the text so that it no longer
 * starts with the reply prefix, clearing both the prefix and the target id and emptying the box.
 */
package com.cmcc.wificity.zactivityarea;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

final class DiscussReplyTextWatcher implements TextWatcher {
	final AADiscussActivity activity;

	DiscussReplyTextWatcher(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// 回复前缀被删改时取消回复
		if (!StringUtil.isNullOrEmpty(activity.lastComment) && s != null
				&& s.toString() != null
				&& !s.toString().startsWith(activity.lastComment)) {
			// Because lastComment is cleared first, the setText below re-enters this method with
			// an empty prefix, which fails the check and ends the recursion.
			activity.lastComment = "";
			activity.replyCmtId = "";
			activity.commentEdit.setText(activity.lastComment);
			activity.commentEdit.setSelection(activity.lastComment.length());
		}
	}
}
