/*
 * Keeps the posting screen's tab bar in step with its pager: selecting a page highlights the tab
 * with the same index, while the scroll callbacks do nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.support.v4.view.ViewPager;

/** BBS社区发帖页面切换 */
final class PostPageChangeListener implements ViewPager.OnPageChangeListener {
	final BBSPostActivity activity;

	PostPageChangeListener(BBSPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.tabBar.setCurrentItem(position);
	}
}
