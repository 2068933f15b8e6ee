package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

final class ExpressionButtonSelectListener implements ExpressionDialog.ExpressionSelectListener {
	
	final ExpressionButtonClickListener owner;
	
	ExpressionButtonSelectListener(ExpressionButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onExpressionSelected(String name) {
		// Hands the chosen name and the reply box to the activity.
		BBSActionDetailActivity.appendEmoji(owner.activity, owner.activity.replyEdit, name);
	}
}
