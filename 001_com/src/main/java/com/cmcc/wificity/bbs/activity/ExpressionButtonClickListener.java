/*
 * Opens an expression-picking dialog over the action-detail screen and hands the user's choice to
 * a select listener that holds this listener, and through it the activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

final class ExpressionButtonClickListener implements View.OnClickListener {
	
	final BBSActionDetailActivity activity;
	
	ExpressionButtonClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		ExpressionDialog expressionDialog = new ExpressionDialog(activity); 
		expressionDialog.setListener(new ExpressionButtonSelectListener(this));
		expressionDialog.show();
	}
}
