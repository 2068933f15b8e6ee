/*
 * Back-button click handler that closes its MesActivity by calling finish on it.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesActivityBackListener implements View.OnClickListener {
	final MesActivity activity;

	MesActivityBackListener(MesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finish();
	}
}
