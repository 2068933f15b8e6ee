/*
 * Each time the comment text changes, updates the activity's hintView with how many of 140
 * characters are left. The before and after callbacks do nothing.
 */
package com.cmcc.wificity.movie.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
	final MovieTicketCommentActivity activity;

	CommentTextWatcher(MovieTicketCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// For a 25-character text the hint shows 140 - 25 = 115. Text longer than 140 gives a
		// negative number.
		activity.hintView.setText("还可输入" + (140 - s.length()) + "个字");
	}
}
