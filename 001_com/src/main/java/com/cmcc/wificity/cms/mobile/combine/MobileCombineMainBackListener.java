/*
 * Closes the group-business tab host when its title-bar back button is tapped.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

final class MobileCombineMainBackListener implements View.OnClickListener{
	final MobileCombineMainActivity activity;
	
	MobileCombineMainBackListener(MobileCombineMainActivity myActivity){
		activity = myActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		
	}
	
}
