package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** A tab button chooses its tab, as the side menu would. */
final class TabButtonClickListener implements View.OnClickListener {
	private final MainActivityMenuInRight activity;
	private final int index;

	TabButtonClickListener(MainActivityMenuInRight activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.leftFrag.onTabClicked(index);
	}
}
