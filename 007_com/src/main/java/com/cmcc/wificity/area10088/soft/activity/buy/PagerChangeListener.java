package com.cmcc.wificity.area10088.soft.activity.buy;

import android.support.v4.view.ViewPager;

/** The dot of the picture shown is marked. */
final class PagerChangeListener implements ViewPager.OnPageChangeListener {
	private final PhoneDetailActivity activity;

	PagerChangeListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.pagerIndicator.setIndex(position);
		activity.pagerIndicator.invalidate();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
