/*
 * Click handler that closes AADiscussActivity by calling finish on it.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class DiscussCloseClickListener implements View.OnClickListener {
	final AADiscussActivity activity;

	DiscussCloseClickListener(AADiscussActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
