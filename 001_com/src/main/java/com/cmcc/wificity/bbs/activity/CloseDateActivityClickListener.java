/*
 * Closes the date-choosing screen on click, without setting any result for its caller.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class CloseDateActivityClickListener implements View.OnClickListener {
	
	final ChooseDateActivity activity;

	CloseDateActivityClickListener(ChooseDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
