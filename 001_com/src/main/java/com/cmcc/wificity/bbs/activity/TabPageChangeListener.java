/*
 * Keeps the main activity's tabs in step with ViewPager page changes and keeps page 2 behind a
 * login check.
 */
package com.cmcc.wificity.bbs.activity;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final BBSMainActivity activity;

	TabPageChangeListener(BBSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Page 2 needs a login; without one the user is sent to login and the pager moves to page
		// 1, whose selection runs this method again.
		if (position == 2
				&& !LoginSession.getInstance(activity)
						.isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作",
					Toast.LENGTH_SHORT).show();
			activity.viewPager.setCurrentItem(1);
		} else {
			activity.selectTab(position);
			// Every selection reloads the chosen fragment's data, so fragments needs an entry for
			// each page index.
			activity.fragments[position].loadData();
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
