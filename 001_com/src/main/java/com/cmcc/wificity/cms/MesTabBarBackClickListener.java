/*
 * Finishes the tab bar activity when the bound back view is clicked.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesTabBarBackClickListener implements View.OnClickListener {
	final MesTabBarActivity activity;

	MesTabBarBackClickListener(MesTabBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
