package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** Opens or closes the side menu. */
final class SlidingMenuInitCallback implements View.OnClickListener {
	private final MainActivityMenuInRight activity;

	SlidingMenuInitCallback(MainActivityMenuInRight activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggle();
	}
}
