package com.cmcc.wificity.area10088.soft.activity;

import android.view.View;

/** A side-menu item (its tag: the tab index) chooses that tab. */
final class TabClickListener implements View.OnClickListener {
	private final TabMenuFragment menu;

	TabClickListener(TabMenuFragment menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.onTabClicked((Integer) v.getTag());
	}
}
