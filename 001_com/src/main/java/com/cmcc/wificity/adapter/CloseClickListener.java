/*
 * Hides the whole recommendation banner held by the pager when a page's close button is tapped.
 */
package com.cmcc.wificity.adapter;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	final RecommendPagerAdapter pager;
	
	CloseClickListener(RecommendPagerAdapter pager){
		this.pager = pager;
	}
	
	@Override
	public void onClick(View v) {
		pager.bannerLayout.setVisibility(View.GONE);
	}
	
}
