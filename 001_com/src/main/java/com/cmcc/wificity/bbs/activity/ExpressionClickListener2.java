/*
 * Opens an expression picker for one reply input box; the chosen code flows through
 * ExpressionSelectListener2 back into that same EditText.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

final class ExpressionClickListener2 implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final EditText input;

	ExpressionClickListener2(BBSCommonDetailActivity.CommentViewHolder holder,
			EditText input) {
		this.holder = holder;
		this.input = input;
	}

	@Override
	public final void onClick(View v) {
		// Each click creates a fresh dialog, so its listener must be attached before show().
		ExpressionDialog expressionDialog = new ExpressionDialog(
				holder.activity);
		expressionDialog
				.setListener(new ExpressionSelectListener2(this,
						input));
		expressionDialog.show();
	}
}
