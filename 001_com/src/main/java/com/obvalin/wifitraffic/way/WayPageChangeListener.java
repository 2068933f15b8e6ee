package com.obvalin.wifitraffic.way;

import android.support.v4.view.ViewPager;

/**
 * Keeps the pager off the blank first and last pages; a crossing's page makes it the current
 * crossing (title, collect button).
 */
class WayPageChangeListener implements ViewPager.OnPageChangeListener {
	private final ShowWayDetailInfoActivity activity;

	WayPageChangeListener(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.viewPager.setCurrentItem(1);
		} else if (position == activity.pageViews.size() - 1) {
			activity.viewPager.setCurrentItem(position - 1);
		} else {
			int index = position - 1;
			activity.setCrossingId(activity.wayInfoList.get(index).crossingId);
			activity.titleView.setText(activity.wayInfoList.get(index).crossingName);
			activity.checkCollect(index);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
