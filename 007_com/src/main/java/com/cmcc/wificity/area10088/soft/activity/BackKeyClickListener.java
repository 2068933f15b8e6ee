package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** Back: to the first tab, or out of the zone from there. */
final class BackKeyClickListener implements View.OnClickListener {
	private final MainActivityMenuInRight activity;

	BackKeyClickListener(MainActivityMenuInRight activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doBackKey();
	}
}
