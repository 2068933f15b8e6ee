/*
 * Keeps the loop view's indicator dots in step with the ViewPager. When the loop list holds more
 * than two pages, it also wraps the pager around at its edge pages so scrolling never ends.
 */
package com.cmcc.wificity.newad;

import android.support.v4.view.ViewPager;

//广告轮播回调
final class AdLoopCallback implements ViewPager.OnPageChangeListener {

	final NewAdvertLoopView view;

	AdLoopCallback(NewAdvertLoopView adLoopView) {
		this.view = adLoopView;
	}

	public void onPageScrollStateChanged(int arg0) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageSelected(int index) {
		// 无限循环
		if (view.loopAdList.size() > 2) {
			if (index <= 0) {
				int lastIndex = view.adList.size();
				view.viewPager.setCurrentItem(lastIndex, false);
				view.updatePoints(lastIndex - 1);
			} else if (index > view.adList.size()) {
				view.viewPager.setCurrentItem(1, false);
				view.updatePoints(0);
			} else {
				view.updatePoints(index - 1);
			}
		} else {
			view.updatePoints(index);
		}
	}
}
