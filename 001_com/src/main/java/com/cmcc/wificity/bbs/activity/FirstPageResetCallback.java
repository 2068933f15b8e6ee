/*
 * When a fragment asks for a refresh, returns the main activity's ViewPager to page index 0.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.home.BbsBaseFragment;

final class FirstPageResetCallback
		implements BbsBaseFragment.OnRefreshListener {
	final BBSMainActivity activity;

	FirstPageResetCallback(BBSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.viewPager.setCurrentItem(0);
	}
}
