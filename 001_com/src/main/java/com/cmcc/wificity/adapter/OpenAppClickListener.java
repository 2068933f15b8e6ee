/*
 * Launches the app described by the bean's rule string through RecommendPagerAdapter.startApp,
 * using the pager's context, when a page's main area is tapped.
 */
package com.cmcc.wificity.adapter;

import android.view.View;

import com.cmcc.wificity.activity.bean.WCSRecommendBean;

final class OpenAppClickListener implements View.OnClickListener {
	
	final RecommendPagerAdapter pager;
	
	private final WCSRecommendBean bean;

	OpenAppClickListener(RecommendPagerAdapter pager, WCSRecommendBean bean){
		this.pager = pager;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		RecommendPagerAdapter.startApp(bean.getAppRule(), pager.context);
	}
	
}
