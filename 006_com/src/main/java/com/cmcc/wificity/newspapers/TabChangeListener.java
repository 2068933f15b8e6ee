package com.cmcc.wificity.newspapers;

import com.cmcc.wificity.newspapers.views.TabPageIndicator;

/** A chosen tab shows its category's list. */
final class TabChangeListener implements TabPageIndicator.OnTabChangeListener {
	private final NewsNewActivity fragment;

	TabChangeListener(NewsNewActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabChange(int position) {
		if (position < 0 || position >= fragment.categories.size()) {
			return;
		}
		fragment.currentPosition = position;
		fragment.currentCmsid = fragment.categories.get(position).getCmsid();
		fragment.currentName = fragment.categories.get(position).getName();
		fragment.showCategory(fragment.currentCmsid);
	}
}
