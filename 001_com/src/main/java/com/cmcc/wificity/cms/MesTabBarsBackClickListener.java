/*
 * Finishes the tabs activity when the bound back view is clicked.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesTabBarsBackClickListener implements View.OnClickListener {
	final MesTabBarsActivity activity;

	MesTabBarsBackClickListener(MesTabBarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
