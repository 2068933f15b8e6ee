/*
 * Loads the category of the selected tab and records its CMS id as the activity's current
 * category.
 */
package com.cmcc.wificity.cms;

import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

final class MesTabBarTerTabChangeListener implements
		TabPageIndicator.OnTabChangeListener {
	final MesTabBarTerActivity activity;

	MesTabBarTerTabChangeListener(MesTabBarTerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void tabChange(TabPageIndicator.TabView view) {
		// No index comparison is made here, unlike MesTabBarTabChangeListener, so selecting the
		// same tab again reloads it.
		NewsSortHeadItem item = this.activity.sortItems
				.get(view.getIndex());
		this.activity.loadCategory(item.getCMSID());
		this.activity.currentCategoryId = item.getCMSID();
	}
}
