/*
 * Pull-to-refresh handler for another user's post list: each pull first increments the activity's
 * page counter, then loads that page for the current posText.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.ListView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

/** BBS社区他人主页下拉刷新监听器 */
final class OtherBBSRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final BBSOtherBBSActivity activity;

	OtherBBSRefreshListener(BBSOtherBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.loadPage(activity.posText, ++activity.page);
	}
}
