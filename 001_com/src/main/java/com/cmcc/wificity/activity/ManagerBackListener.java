package com.cmcc.wificity.activity;

import android.view.View;

/** The collect manager's back button: keeps the changes, then closes. */
final class ManagerBackListener implements View.OnClickListener {
	final CollectManagerActivity activity;

	ManagerBackListener(CollectManagerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.saveChanges();
		activity.finish();
	}
}
