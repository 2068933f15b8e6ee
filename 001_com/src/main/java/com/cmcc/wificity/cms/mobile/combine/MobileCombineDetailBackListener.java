/*
 * Closes the detail screen when its title-bar back button, wired in
 * MobileCombineDetailActivity.onCreate, is tapped.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

final class MobileCombineDetailBackListener implements View.OnClickListener{
	final MobileCombineDetailActivity activity;
	
	MobileCombineDetailBackListener(MobileCombineDetailActivity myActivity){
		activity = myActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		
	}

}
