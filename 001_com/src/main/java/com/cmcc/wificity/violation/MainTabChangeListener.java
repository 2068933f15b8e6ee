/*
 * Keeps ViolationMainActivity's pager in step with its footer tabs: on every tab change it resets
 * the tab host background and moves the pager to the tab host's current index.
 */
package com.cmcc.wificity.violation;

import android.widget.TabHost;

import com.cmcc.wificity.R;

final class MainTabChangeListener implements TabHost.OnTabChangeListener 
{
	final ViolationMainActivity activity;
	MainTabChangeListener(ViolationMainActivity weizhangMainActivity)
	{
		activity = weizhangMainActivity;
	}

	@Override
	public final void onTabChanged(String tabId)
	{
		activity.tabHost.getCurrentTab();
		activity.tabHost.setBackgroundResource(R.drawable.violation_footbar_bg2);
		activity.tabHost.refreshDrawableState(); 
		// Pager positions follow the same order as the tabs, so the tab index can be used as the
		// page index.
		activity.viewPager.setCurrentItem(activity.tabHost.getCurrentTab());
	}
}
