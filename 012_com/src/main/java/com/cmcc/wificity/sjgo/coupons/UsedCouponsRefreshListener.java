/*
 * Refresh handler for the used-coupons list, matching the unused one. a stamps the last-updated
 * label, empties usedCoupons and reloads from page 1. b advances usedPage and loads the next page,
 * which CouponLoadCallback appends.
 */
package com.cmcc.wificity.sjgo.coupons;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.cmcc.wificity.sjgo.R;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.n;

final class UsedCouponsRefreshListener implements n<ListView> {
	final MyCouponsActivity activity;
	UsedCouponsRefreshListener(MyCouponsActivity activity){
		this.activity=activity;
	}
	@Override
	public final void a(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// 刷新标签文字设置
		refreshView.a(true, false)
				.setLastUpdatedLabel(
						activity.getString(R.string.pull_to_refresh_last_updated, label));
		// Cleared before loading so the fresh page 1 replaces the accumulated used coupons instead
		// of being added after them.
		activity.usedCoupons.clear();
		activity.usedPage = 1;
		activity.loadCoupons();
	}

	@Override
	public final void b(PullToRefreshBase<ListView> refreshView) {
		// Example: after page 1, usedPage becomes 2 and the request asks for pageno=2. The tab
		// requested still depends on which radio is checked.
		activity.usedPage++;
		activity.loadCoupons();
	}
}
