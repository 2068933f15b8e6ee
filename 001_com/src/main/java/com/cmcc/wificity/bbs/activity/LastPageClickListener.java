/*
 * Fills the page-number box with the total page count as text. Confirm still has to be pressed to
 * jump.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class LastPageClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;

	LastPageClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.editText.setText(activity.totalPage + "");
	}
}
