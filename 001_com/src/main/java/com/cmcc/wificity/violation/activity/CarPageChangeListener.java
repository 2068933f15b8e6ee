/*
 * Keeps CarListDetailsActivity in step with its ViewPager. On each page selection it sets the top
 * title to a fixed character plus the selected car's plate number. It then loads that page's car
 * data once.
 */
package com.cmcc.wificity.violation.activity;

import android.support.v4.view.ViewPager;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarPageChangeListener implements ViewPager.OnPageChangeListener {

	final CarListDetailsActivity activity;

	CarPageChangeListener(CarListDetailsActivity carListDetailsActivity) {
		this.activity = carListDetailsActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		this.activity.topView.setComTitle("渝"
				+ this.activity.carList.get(position)
						.getPLATENUMBER());
		// Each item view's dataLoaded flag stops a repeat query when the user swipes back. carList
		// and itemViews must share indexes with the pager's pages.
		if (!this.activity.itemViews[position].dataLoaded) {
			this.activity.itemViews[position]
					.queryCarInfo(this.activity.carList
							.get(position));
		}
	}

}
