/*
 * Finishes the third-level tab bar activity when the bound back view is clicked.
 */
package com.cmcc.wificity.cms;

import android.view.View;

final class MesTabBarTerBackClickListener implements View.OnClickListener {
	final MesTabBarTerActivity activity;

	MesTabBarTerBackClickListener(MesTabBarTerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
