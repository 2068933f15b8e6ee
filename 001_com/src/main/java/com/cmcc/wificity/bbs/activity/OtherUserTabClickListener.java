/*
 * Tab handler for another user's profile: a switch stores the tab index as text, goes back to page
 * 1, and clears the adapter and posts so the list callback builds a fresh list.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.widget.BBSTabBar;

/** BBS社区他人主页目录按钮点击监听器 */
final class OtherUserTabClickListener implements
		BBSTabBar.OnBBSFloatItemClickListener {
	final BBSOtherUserActivity activity;

	OtherUserTabClickListener(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnBBSFloatItemClick(int position) {
		activity.userDisplayName = String.valueOf(position);
        activity.page = 1;
        activity.adapter = null;
        activity.posts = null;
        BBSOtherUserActivity.loadPage(activity, activity.userDisplayName, activity.page);
	}
}
