/*
 * Keeps the activity's ViewPager in step with its TabHost: on each tab change it resets the tab
 * background and moves the pager to the same index.
 */
package com.cmcc.wificity.violation;

import android.widget.TabHost;

import com.cmcc.wificity.R;

final class TabChangedListener implements TabHost.OnTabChangeListener {

	final ViolationMainActivity activity;

	TabChangedListener(ViolationMainActivity violationMainActivity) {
		activity = violationMainActivity;
	}

	@Override
	public void onTabChanged(String tabId) {
		int currentTab = activity.tabHost.getCurrentTab();
		activity.tabHost.setBackgroundResource(R.drawable.violation_footbar_bg2);
		activity.tabHost.refreshDrawableState();
		// Relies on tab and page indexes matching one to one.
		activity.viewPager.setCurrentItem(activity.tabHost.getCurrentTab());
	}
}
