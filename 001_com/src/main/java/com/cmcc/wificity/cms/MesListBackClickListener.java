/*
 * Closes the message list screen by finishing its activity when the bound view is clicked.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesListBackClickListener implements View.OnClickListener {
	final MesListActivity activity;

	MesListBackClickListener(MesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
