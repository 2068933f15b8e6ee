/*
 * Keeps the activity's page counter in step with the pager, reacting only to page selection: it
 * writes the 1-based position over the image count, so selecting position 2 of 5 images shows
 * "3/5".
 */
package com.obvalin.universitycommunity;

import android.support.v4.view.ViewPager;

final class BigPicPageChangeListener implements ViewPager.OnPageChangeListener {
	final NewStuBigPicActivity activity;

	BigPicPageChangeListener(NewStuBigPicActivity act) {
		activity = act;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.positionView.setText(new StringBuilder().append(
				position + 1).append("/").append(activity.imgs.size())
				.toString());
	}
}
