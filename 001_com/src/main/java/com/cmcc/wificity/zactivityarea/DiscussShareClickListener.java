/*
 * Starts the share action of AADiscussActivity when the bound view is clicked.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class DiscussShareClickListener implements View.OnClickListener {
	final AADiscussActivity activity;

	DiscussShareClickListener(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.share();
	}
}
