package com.cmcc.wificity.area10088.soft.activity;

import android.widget.TabHost;

/** Keeps the current tab, its comment type, the tab buttons and the menu's choice in step; closes the menu. */
final class TabChangeListener implements TabHost.OnTabChangeListener {
	private final MainActivityMenuInRight activity;

	TabChangeListener(MainActivityMenuInRight activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.currentTab = Integer.parseInt(tabId);
		if (activity.currentTab < activity.commentTypes.length) {
			MainActivityMenuInRight.commentType = activity.commentTypes[activity.currentTab];
		}
		activity.updateTabButtons();
		activity.leftFrag.selectTab(activity.currentTab);
		activity.slidingMenu.showContent();
	}
}
