/*
 * Closes the personal-business list screen when its title-bar back button, wired in onCreate, is
 * tapped.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

final class MobileIndividualBackListener implements View.OnClickListener{
	final MobileIndividualActivity activity;
	
	MobileIndividualBackListener(MobileIndividualActivity myActivity){
		activity = myActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		
	}
}
