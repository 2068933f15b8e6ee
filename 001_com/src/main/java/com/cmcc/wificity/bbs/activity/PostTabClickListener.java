/*
 * Moves the posting screen's pager to the tapped tab index, and PostPageChangeListener then
 * mirrors the page back onto the tab bar.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

/** BBS社区发帖按钮点击监听器 */
final class PostTabClickListener implements BBSTabBar.OnBBSFloatItemClickListener {
	final BBSPostActivity activity;

	PostTabClickListener(BBSPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnBBSFloatItemClick(int position) {
		activity.viewPager.setCurrentItem(position);
	}
}
