/*
 * Loads the category behind a newly selected tab. It keeps the tab bar activity's currentTabIndex
 * and currentCategoryId in step with the selection.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

final class MesTabBarTabChangeListener implements
		TabPageIndicator.OnTabChangeListener {
	final MesTabBarActivity activity;

	MesTabBarTabChangeListener(MesTabBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void tabChange(TabPageIndicator.TabView view) {
		// Reselecting the tab already current does nothing, so its category is not reloaded. The
		// tab index is used directly as the position in sortItems.
		if (view.getIndex() != this.activity.currentTabIndex) {
			this.activity.currentTabIndex = view.getIndex();

			NewsSortHeadItem item = this.activity.sortItems
					.get(view.getIndex());
			this.activity.loadCategory(item.getCMSID());

			// The stored id is what the retry button reloads later.
			this.activity.currentCategoryId = item.getCMSID();
		}
	}
}
