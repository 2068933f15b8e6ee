/*
 * Pull-to-refresh handler for another user's profile list: each pull increments the activity's
 * page and loads it for the current tab, whose index OtherUserTabClickListener keeps in
 * userDisplayName.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

/** BBS社区他人主页下拉刷新监听器 */
final class OtherUserRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final BBSOtherUserActivity activity;

	OtherUserRefreshListener(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		BBSOtherUserActivity.loadPage(activity, activity.userDisplayName, ++activity.page);
	}
}
