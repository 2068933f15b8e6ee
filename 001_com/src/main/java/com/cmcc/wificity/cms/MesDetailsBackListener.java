/*
 * Back-button click handler that closes its MesDetailsActivity by calling finish on it.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesDetailsBackListener implements View.OnClickListener {
	final MesDetailsActivity activity;

	MesDetailsBackListener(MesDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finish();
	}
}
