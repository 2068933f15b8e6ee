/*
 * Records the image viewer's selected page as the activity's position and redraws the page dots
 * for it, while the scroll callbacks do nothing. The save button reads this position.
 */
package com.cmcc.wificity.bbs.activity;

import android.support.v4.view.ViewPager;

/** BBS社区图片主界面 */
final class ShowImgPageChangeListener implements ViewPager.OnPageChangeListener {
	final BBSShowImgActivity activity;

	ShowImgPageChangeListener(BBSShowImgActivity activity) {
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
		activity.position = position;
        activity.updateDots(activity.position);
	}
}
