/*
 * Keeps the index ad pager looping and its position dots in step. On each selection it restarts
 * the auto-scroll timer.
 */
package com.cmcc.wificity.activity;

import android.support.v4.view.ViewPager;

import java.util.Timer;

final class WicityIndexPageChangeListener implements ViewPager.OnPageChangeListener {

	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index page change listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexPageChangeListener(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int pos) {
		// With more than two pager items, positions 0 and past the ad count act as edges that jump
		// without animation. For example, with 3 ads, selecting 0 jumps to 3 and lights dot 2,
		// selecting 4 jumps to 1 and lights dot 0, and selecting 2 lights dot 1.
		if (activity.pagerItems.size() >2){
			//当页面滚动到第一张，显示第N张
			if (pos <=0){
				pos = activity.advertList.size();
				activity.adViewPager.setCurrentItem(pos, false);
				activity.setCurrentDot(pos-1);
			//当页面滚动到最后一张，显示第1张
			}else if (pos>activity.advertList.size()){
				pos = 1;
				activity.adViewPager.setCurrentItem(pos, false);
				activity.setCurrentDot(0);
			}else{
				activity.setCurrentDot(pos-1);
			}
		}else{
			// With two or fewer items, each position maps straight to the dot of the same index.
			activity.setCurrentDot(pos);
		}
		// Every selection, including the jumps above, cancels the old timer. A fresh AdScrollTask
		// is then scheduled 5000 ms later and every 5000 ms after that.
		if(activity.refreshTimer != null){
			activity.refreshTimer.cancel();
		}
		activity.refreshTimer = new Timer();
		activity.refreshTimer.schedule(activity.new AdScrollTask(), 5000, 5000);
	}

}
