/*
 * Back-button click handler that closes its MMesDetailsActivity by calling finish on it.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MMesDetailsBackListener implements View.OnClickListener {
	final MMesDetailsActivity activity;

	MMesDetailsBackListener(MMesDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finish();
	}
}
