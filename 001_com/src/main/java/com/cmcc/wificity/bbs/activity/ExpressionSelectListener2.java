/*
 * Receives the code picked in ExpressionDialog and asks the detail activity to insert it into the
 * EditText captured when the picker was opened.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.EditText;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

final class ExpressionSelectListener2 implements
		ExpressionDialog.ExpressionSelectListener {
	final ExpressionClickListener2 parent;
	private final EditText input;

	ExpressionSelectListener2(ExpressionClickListener2 parent,
			EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public final void onExpressionSelected(String code) {
		parent.holder.activity.insertExpression(input, code);
	}
}
