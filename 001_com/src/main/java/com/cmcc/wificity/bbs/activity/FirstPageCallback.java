/*
 * On a fragment refresh request, moves the main activity's ViewPager back to its first page, index
 * 0.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.home.BbsBaseFragment;

final class FirstPageCallback
		implements BbsBaseFragment.OnRefreshListener {
	final BBSMainActivity activity;

	FirstPageCallback(BBSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.viewPager.setCurrentItem(0);
	}
}
