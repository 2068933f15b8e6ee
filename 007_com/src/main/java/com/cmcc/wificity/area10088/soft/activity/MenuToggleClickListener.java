package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** Opens or closes the side menu. */
final class MenuToggleClickListener implements View.OnClickListener {
	private final MainActivityMenuInRight activity;

	MenuToggleClickListener(MainActivityMenuInRight activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggle();
	}
}
