/*
 * Closes the page-jump screen on click without sending any jump broadcast.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class PageJumpCancelClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;
	
	PageJumpCancelClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
