/*
 * Moves the pager to a tapped tab and records it in currentPage. The pager's page-change listener
 * then does the reload for that page.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.plus.core.views.TabPageIndicator;

/**
 * Tab切换逻辑实现
 *
 */
final class TabChangeListener implements TabPageIndicator.OnTabChangeListener {

	final MessageActivity activity;

	TabChangeListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void tabChange(TabPageIndicator.TabView tabItem) {
		int position = tabItem.getIndex();
		activity.mViewPager.setCurrentItem(position);
		activity.currentPage = position;
	}
}
