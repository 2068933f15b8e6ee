/*
 * Keeps the advert pager's indicator dots in step with the selected page. When more than two
 * display pages exist, selecting an edge page jumps without animation to a real page, so the
 * carousel wraps around.
 */
package com.cmcc.wificity.zufangmaifang;

import android.support.v4.view.ViewPager;

/**
 * 广告页面表签改变监听器
 */
final class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	final ZufangDetailsActivity activity;

	DetailsPageChangeListener(ZufangDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// With 3 pictures and more than two display pages, position 0 jumps to page 3 with dot 2,
		// position 4 jumps to page 1 with dot 0, and positions 1 to 3 give dots 0 to 2.
		if(activity.displayPicList.size()>2){
			if (position <= 0) {
				int index = activity.picList.size();
				activity.advertView.setCurrentItem(index, false);
				ZufangDetailsActivity.refreshPoints(activity, index -1);
			} else if(position>activity.picList.size()){
				activity.advertView.setCurrentItem(1, false);
				ZufangDetailsActivity.refreshPoints(activity, 0);
			} else {
				ZufangDetailsActivity.refreshPoints(activity, position-1);
			}
		} else {
			ZufangDetailsActivity.refreshPoints(activity, position);
		}
	}
}
