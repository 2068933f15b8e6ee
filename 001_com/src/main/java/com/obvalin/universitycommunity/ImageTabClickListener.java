/*
 * Maps a tap on one of five header images in MyCampusNoticeDetailActivity to its index, 0 to 4,
 * and opens the large picture view at that index.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class ImageTabClickListener implements View.OnClickListener {

	final MyCampusNoticeDetailActivity activity;
	
	ImageTabClickListener(MyCampusNoticeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Any view id not matched below keeps index 0, so the first picture opens.
		int currentTab = 0;
		
		if(v.getId() == R.id.img0_uc_my_campus_activity_detail_headervew2){
			currentTab = 0;
		}
		else if(v.getId() == R.id.img1_uc_my_campus_activity_detail_headervew2){
			currentTab = 1;
		}
		else if(v.getId() == R.id.img2_uc_my_campus_activity_detail_headervew2){
			currentTab = 2;
		}
		else if(v.getId() == R.id.img3_uc_my_campus_activity_detail_headervew2){
			currentTab = 3;
		}
		else if(v.getId() == R.id.img4_uc_my_campus_activity_detail_headervew2){
			currentTab = 4;
		}
		
		MyCampusNoticeDetailActivity.openBigPicture(activity, currentTab);
	}
}
