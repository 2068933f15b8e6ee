/*
 * Fills the page-number box with 1. The jump only happens once confirm is pressed.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class FirstPageClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;

	FirstPageClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editText.setText("1");
	}
}
