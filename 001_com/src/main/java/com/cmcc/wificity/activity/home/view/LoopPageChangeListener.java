/*
 * Makes a ViewPager loop. Selecting the first or last page jumps, without animation, to the
 * matching inner page, and editView.currentItem is kept in step.
 */
package com.cmcc.wificity.activity.home.view;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

final class LoopPageChangeListener implements ViewPager.OnPageChangeListener{
	final AppEditView editView;
	private final ViewPager pager;
	private final ArrayList items;

	LoopPageChangeListener(AppEditView editView, ViewPager pager, ArrayList items) {
		this.editView = editView;
		this.pager = pager;
		this.items = items;
	}	
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// For example, with 5 items, landing on 0 jumps to 3 and landing on 4 jumps to 1, so only
		// pages 1 to 3 stay selected.
		if (position <= 0) {
			pager.setCurrentItem(items.size() - 2, false);
			editView.currentItem = items.size() - 2;
		} else if (position > items.size() - 2) {
			pager.setCurrentItem(1, false);
			editView.currentItem = 1;
		}
	}
}
