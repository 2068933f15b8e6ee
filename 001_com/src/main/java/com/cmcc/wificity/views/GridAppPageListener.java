/*
 * Tracks the selected page of the app grid pager and redraws the page indicator for it.
 */
package com.cmcc.wificity.views;

import android.support.v4.view.ViewPager;

/**
 * 匿名内部类的外部类声明
 */
final class GridAppPageListener implements ViewPager.OnPageChangeListener{
	final GridAppViews gridAppViews;
	GridAppPageListener(GridAppViews gridAppViews) {
		this.gridAppViews = gridAppViews;
	}
	@Override
	public final void onPageSelected(int arg0) {
		// pos is stored before redrawing, so other code that reads it sees the current page.
		gridAppViews.pos = arg0;
		gridAppViews.generatePageControl(gridAppViews.pos);
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}
}
