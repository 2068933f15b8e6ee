/*
 * Keeps the looping advert pager in range and the indicator in step; with more than two items, an
 * extra page at each end wraps around to the other end.
 */
package com.cmcc.wificity.views;

import android.support.v4.view.ViewPager;

final class AdvertLoopPageListener implements ViewPager.OnPageChangeListener{
	final AdvertLoopView advertLoopView;
	AdvertLoopPageListener(AdvertLoopView advertLoopView) {
		this.advertLoopView = advertLoopView;
	}
	@Override
	public final void onPageSelected(int arg0) {
		if (advertLoopView.allItems.size() > 2) {
			// With three ads, selecting position 0 jumps to 3 with indicator 2, and position 4
			// jumps to 1 with indicator 0; passing false skips the scroll animation.
			if (arg0 <= 0) {
				int MaxSize = advertLoopView.mAdList.size();
				advertLoopView.mViewPager.setCurrentItem(MaxSize, false);
				advertLoopView.generatePageControl(MaxSize - 1);

			} else if (arg0 > advertLoopView.mAdList.size()) {
				advertLoopView.mViewPager.setCurrentItem(1, false);// 超过最后一页，则跳转到第一页
				advertLoopView.generatePageControl(0);
			} else {
				advertLoopView.generatePageControl(arg0 - 1);
			}
		} else {
			// With two items or fewer there are no wrap pages, so position and indicator index are
			// the same.
			advertLoopView.generatePageControl(arg0);

		}
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}
}
