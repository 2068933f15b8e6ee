/*
 * Opens the emoji picker dialog for a comment row, with a selection listener bound to that row's
 * EditText so the chosen expression ends up in that field.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/**
 * 选择表情
 *
 */
final class ExpressionClickListener implements View.OnClickListener {
	final BBSActionDetailActivity.CommentAdapter adapter;

	private final EditText editText;

	ExpressionClickListener(BBSActionDetailActivity.CommentAdapter commentAdapter, EditText editText) {
		adapter = commentAdapter;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		ExpressionDialog dialog = new ExpressionDialog(adapter.activity);
		dialog.setListener(new ExpressionSelectListener(this, editText));
		dialog.show();
	}
}
